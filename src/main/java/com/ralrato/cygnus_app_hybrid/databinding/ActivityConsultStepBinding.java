/*
 * Exposes the activity_consult_step layout's LinearLayout root and nothing else. inflate builds
 * the tree detached and attaches it by hand if asked, and bind wraps it after a null check.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * Binding for activity_consult_step.
 */
public final class ActivityConsultStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityConsultStepBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the parent's layout params without attaching; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_consult_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultStepBinding bind(@NonNull View rootView) {
    // A null root throws with the message "rootView"; a root of another type fails the
    // LinearLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityConsultStepBinding((LinearLayout) rootView);
  }
}
