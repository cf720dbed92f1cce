/*
 * Binds the activity_consultation_plan_detail layout to a FrameLayout (frame_view) and a
 * RenlatorTitleBar (title_bar_root) under a LinearLayout root. Both inflate overloads end in bind,
 * which looks the two views up in order and either builds the binding or throws naming the first
 * one missing.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorTitleBar;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * Binding for activity_consultation_plan_detail.
 */
public final class ActivityConsultationPlanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameView;

  /**
   * Typed as RenlatorTitleBar, so the view with id title_bar_root must be that class.
   * findChildViewById returns it through a generic type, so a view of a different class fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final RenlatorTitleBar titleBarRoot;

  private ActivityConsultationPlanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameView, @NonNull RenlatorTitleBar titleBarRoot) {
    this.rootView = rootView;
    this.frameView = frameView;
    this.titleBarRoot = titleBarRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultationPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultationPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only shapes layout params until the addView below,
    // which requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_consultation_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultationPlanDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, frame_view then title_bar_root. If both are missing, the break happens
    // at frame_view, so only that id appears in the exception.
    missingId: {
      id = R.id.frame_view;
      FrameLayout frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.title_bar_root;
      RenlatorTitleBar titleBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRoot == null) {
        break missingId;
      }

      return new ActivityConsultationPlanDetailBinding((LinearLayout) rootView, frameView,
          titleBarRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
