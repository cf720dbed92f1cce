/*
 * Binds the activity_consulting_plan_list layout: four TextViews and a ViewPager (vp) under a
 * LinearLayout root. Both inflate overloads inflate the layout detached and pass the root to bind.
 * bind looks up all five views by id in a fixed order and either builds the binding or throws
 * naming the first id it could not find.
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
import androidx.viewpager.widget.ViewPager;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * Binding for activity_consulting_plan_list.
 */
public final class ActivityConsultingPlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and those below are set only by the private constructor, which bind calls after all
   * five lookups return non-null.
   */
  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvPlanDesc;

  @NonNull
  public final TextView tvSegmentNormal;

  @NonNull
  public final TextView tvSegmentText;

  /**
   * Must be an androidx ViewPager; a view of another class with id vp fails the cast at its
   * assignment in bind.
   */
  @NonNull
  public final ViewPager vp;

  private ActivityConsultingPlanListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNowPrice, @NonNull TextView tvPlanDesc, @NonNull TextView tvSegmentNormal,
      @NonNull TextView tvSegmentText, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.tvNowPrice = tvNowPrice;
    this.tvPlanDesc = tvPlanDesc;
    this.tvSegmentNormal = tvSegmentNormal;
    this.tvSegmentText = tvSegmentText;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultingPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultingPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_consulting_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultingPlanListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at the break it holds the one that failed. For
    // example, with tv_now_price and tv_plan_desc found but tv_segment_normal absent, id is
    // R.id.tv_segment_normal, tv_segment_text and vp are never looked up, and the message names
    // id/tv_segment_normal.
    missingId: {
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

      id = R.id.tv_segment_normal;
      TextView tvSegmentNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentNormal == null) {
        break missingId;
      }

      id = R.id.tv_segment_text;
      TextView tvSegmentText = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentText == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityConsultingPlanListBinding((LinearLayout) rootView, tvNowPrice, tvPlanDesc,
          tvSegmentNormal, tvSegmentText, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
