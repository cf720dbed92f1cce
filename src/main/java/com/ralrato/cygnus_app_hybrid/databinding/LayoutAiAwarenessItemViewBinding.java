/*
 * Binds the AI awareness item layout, exposing its title, its content and three action text views
 * (chat, like, dislike) as final fields under a LinearLayout root. inflate builds the views,
 * optionally attaches them, then calls bind, which checks all five children in a fixed sequence.
 * Callers receive either a holder in which every field is non-null or a NullPointerException.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutAiAwarenessItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAwarenessContent;

  @NonNull
  public final TextView tvAwarenessTitle;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDislike;

  @NonNull
  public final TextView tvLike;

  private LayoutAiAwarenessItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAwarenessContent, @NonNull TextView tvAwarenessTitle,
      @NonNull TextView tvChat, @NonNull TextView tvDislike, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.tvAwarenessContent = tvAwarenessContent;
    this.tvAwarenessTitle = tvAwarenessTitle;
    this.tvChat = tvChat;
    this.tvDislike = tvDislike;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiAwarenessItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout parameters and stays detached; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiAwarenessItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_awareness_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiAwarenessItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order content, title, chat, dislike, like, so when several views are
    // absent the message reports only the earliest one in that sequence; for example, with both
    // tv_chat and tv_like gone it names tv_chat.
    missingId: {
      id = R.id.tv_awareness_content;
      TextView tvAwarenessContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAwarenessContent == null) {
        break missingId;
      }

      id = R.id.tv_awareness_title;
      TextView tvAwarenessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAwarenessTitle == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_dislike;
      TextView tvDislike = ViewBindings.findChildViewById(rootView, id);
      if (tvDislike == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a rootView of another type
      // passed straight to bind would raise ClassCastException here, after all five lookups
      // succeeded.
      return new LayoutAiAwarenessItemViewBinding((LinearLayout) rootView, tvAwarenessContent,
          tvAwarenessTitle, tvChat, tvDislike, tvLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
