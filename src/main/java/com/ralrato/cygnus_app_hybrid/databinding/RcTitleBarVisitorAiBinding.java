/*
 * Binds the rc_title_bar_visitor_ai layout, a ConstraintLayout root with eight children looked up
 * by id: two ImageViews, two IconFontTextViews, two TextViews and two plain Views. The root is
 * exposed twice, through getRoot and through the public titleBarRoot field. The inflate overloads
 * build the tree and optionally attach it, then call bind. bind checks every id in order and
 * either builds a fully filled binding or throws a NullPointerException naming the first missing
 * id.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class RcTitleBarVisitorAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iftvGallery;

  @NonNull
  public final IconFontTextView iftvMore;

  @NonNull
  public final ImageView iftvTopics;

  /**
   * Holds the same object as rootView, set from the cast in bind, so changes through either field
   * reach one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout titleBarRoot;

  @NonNull
  public final TextView tvAiDesc;

  @NonNull
  public final IconFontTextView tvBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDotTopics;

  @NonNull
  public final View viewLeftDot;

  private RcTitleBarVisitorAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iftvGallery, @NonNull IconFontTextView iftvMore,
      @NonNull ImageView iftvTopics, @NonNull ConstraintLayout titleBarRoot,
      @NonNull TextView tvAiDesc, @NonNull IconFontTextView tvBack, @NonNull TextView tvTitle,
      @NonNull View viewDotTopics, @NonNull View viewLeftDot) {
    this.rootView = rootView;
    this.iftvGallery = iftvGallery;
    this.iftvMore = iftvMore;
    this.iftvTopics = iftvTopics;
    this.titleBarRoot = titleBarRoot;
    this.tvAiDesc = tvAiDesc;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.viewDotTopics = viewDotTopics;
    this.viewLeftDot = viewLeftDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcTitleBarVisitorAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcTitleBarVisitorAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so a given parent only supplies layout params; addView attaches the root
    // once, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.rc_title_bar_visitor_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcTitleBarVisitorAiBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's resource id.
    int id;
    // Each break skips all later lookups: if iftv_topics is missing, the message ends in
    // package:id/iftv_topics and the five lookups after it never run.
    missingId: {
      id = R.id.iftv_gallery;
      ImageView iftvGallery = ViewBindings.findChildViewById(rootView, id);
      if (iftvGallery == null) {
        break missingId;
      }

      id = R.id.iftv_more;
      IconFontTextView iftvMore = ViewBindings.findChildViewById(rootView, id);
      if (iftvMore == null) {
        break missingId;
      }

      id = R.id.iftv_topics;
      ImageView iftvTopics = ViewBindings.findChildViewById(rootView, id);
      if (iftvTopics == null) {
        break missingId;
      }

      // The root has no lookup of its own; it is cast, and a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout titleBarRoot = (ConstraintLayout) rootView;

      id = R.id.tv_ai_desc;
      TextView tvAiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDesc == null) {
        break missingId;
      }

      id = R.id.tv_back;
      IconFontTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_dot_topics;
      View viewDotTopics = ViewBindings.findChildViewById(rootView, id);
      if (viewDotTopics == null) {
        break missingId;
      }

      id = R.id.view_left_dot;
      // Declared as a plain View, so the lookup accepts any view type carrying this id.
      View viewLeftDot = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftDot == null) {
        break missingId;
      }

      return new RcTitleBarVisitorAiBinding((ConstraintLayout) rootView, iftvGallery, iftvMore,
          iftvTopics, titleBarRoot, tvAiDesc, tvBack, tvTitle, viewDotTopics, viewLeftDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
