/*
 * Holds typed references to the root LinearLayout and eight child views of the activity_about_us
 * layout. Both inflate overloads create the view tree and pass its root to bind, which is also
 * callable directly on an already inflated root. bind looks up every child by ID and calls the
 * private constructor only when all are found, so a binding never exists with a missing view. Its
 * fields are final, so the references stay fixed for the binding's lifetime.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorUIBaseItem;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; kept private so callers reach it only
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RenlatorUIBaseItem itemCommentServices;

  @NonNull
  public final RenlatorUIBaseItem itemCommentUs;

  @NonNull
  public final RenlatorUIBaseItem itemFeedback;

  @NonNull
  public final RenlatorUIBaseItem itemWeibo;

  @NonNull
  public final ImageView ivLgoo;

  @NonNull
  public final TextView tvLastVersion;

  @NonNull
  public final TextView tvUpdateVersion;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull RenlatorUIBaseItem itemCommentServices, @NonNull RenlatorUIBaseItem itemCommentUs,
      @NonNull RenlatorUIBaseItem itemFeedback, @NonNull RenlatorUIBaseItem itemWeibo,
      @NonNull ImageView ivLgoo, @NonNull TextView tvLastVersion, @NonNull TextView tvUpdateVersion,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.itemCommentServices = itemCommentServices;
    this.itemCommentUs = itemCommentUs;
    this.itemFeedback = itemFeedback;
    this.itemWeibo = itemWeibo;
    this.ivLgoo = ivLgoo;
    this.tvLastVersion = tvLastVersion;
    this.tvUpdateVersion = tvUpdateVersion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view, and makes inflate return the layout root itself; attaching is
    // decided separately just below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order and id is reassigned before each one, so after a break it names
    // the first missing view; for example, if item_feedback is absent the first two lookups
    // succeed and id holds the item_feedback ID.
    missingId: {
      id = R.id.item_comment_services;
      RenlatorUIBaseItem itemCommentServices = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentServices == null) {
        break missingId;
      }

      id = R.id.item_comment_us;
      RenlatorUIBaseItem itemCommentUs = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentUs == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      RenlatorUIBaseItem itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_weibo;
      RenlatorUIBaseItem itemWeibo = ViewBindings.findChildViewById(rootView, id);
      if (itemWeibo == null) {
        break missingId;
      }

      id = R.id.iv_lgoo;
      ImageView ivLgoo = ViewBindings.findChildViewById(rootView, id);
      if (ivLgoo == null) {
        break missingId;
      }

      id = R.id.tv_last_version;
      TextView tvLastVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLastVersion == null) {
        break missingId;
      }

      id = R.id.tv_update_version;
      TextView tvUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, itemCommentServices, itemCommentUs,
          itemFeedback, itemWeibo, ivLgoo, tvLastVersion, tvUpdateVersion, tvVersion);
    }
    // getResourceName yields the full package:type/entry name for the message; a missing view
    // surfaces as a NullPointerException rather than a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
