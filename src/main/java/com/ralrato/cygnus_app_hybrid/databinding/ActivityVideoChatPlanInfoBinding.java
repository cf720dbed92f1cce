/*
 * Binds the activity_video_chat_plan_info layout: a FrameLayout (fragment_container) and three
 * TextViews (tv_buy, tv_now_price, tv_plan_desc) under a LinearLayout root. Both inflate overloads
 * inflate detached and pass the root to bind. bind finds the four views in that order and either
 * builds the binding or throws naming the first missing id.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * Binding for activity_video_chat_plan_info.
 */
public final class ActivityVideoChatPlanInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four view fields are set only through bind, after each lookup has returned non-null.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvPlanDesc;

  private ActivityVideoChatPlanInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView tvBuy, @NonNull TextView tvNowPrice,
      @NonNull TextView tvPlanDesc) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.tvBuy = tvBuy;
    this.tvNowPrice = tvNowPrice;
    this.tvPlanDesc = tvPlanDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoChatPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChatPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_chat_plan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChatPlanInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so the first null leaves that id for the message. For
    // example, with fragment_container and tv_buy present but tv_now_price absent, tv_plan_desc is
    // never looked up and the error names id/tv_now_price.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_now_price;
      TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_desc;
      TextView tvPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDesc == null) {
        break missingId;
      }

      return new ActivityVideoChatPlanInfoBinding((LinearLayout) rootView, fragmentContainer, tvBuy,
          tvNowPrice, tvPlanDesc);
    }
    // Reached only by a break; the resource name makes the message show which id the layout lacks
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
