/*
 * Binding for a layout whose only bound view is its root: bind checks that view for null and wraps
 * it, and inflate creates the tree first, then optionally adds it to the given parent. No children
 * are looked up, so bind cannot fail on a missing id.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * Binding for activity_write_bg_info_question.
 */
public final class ActivityWriteBgInfoQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWriteBgInfoQuestionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteBgInfoQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteBgInfoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_write_bg_info_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteBgInfoQuestionBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup runs that would fail first; the cast below
    // requires a ConstraintLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityWriteBgInfoQuestionBinding((ConstraintLayout) rootView);
  }
}
