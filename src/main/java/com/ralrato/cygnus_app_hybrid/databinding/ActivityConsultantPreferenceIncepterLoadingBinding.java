/*
 * Wraps the activity_consultant_preference_incepter_loading layout by its LinearLayout root only.
 * The inflate overloads inflate it detached, add it to the parent when asked, and pass it to bind,
 * which null-checks and casts it.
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
 * Binding for activity_consultant_preference_incepter_loading.
 */
public final class ActivityConsultantPreferenceIncepterLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityConsultantPreferenceIncepterLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultantPreferenceIncepterLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the root's layout params are not
    // resolved against any parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultantPreferenceIncepterLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root's layout params are built for that parent, yet the root
    // stays detached until the addView below.
    View root = inflater.inflate(R.layout.activity_consultant_preference_incepter_loading, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultantPreferenceIncepterLoadingBinding bind(@NonNull View rootView) {
    // The explicit check names "rootView" in the exception before the LinearLayout cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityConsultantPreferenceIncepterLoadingBinding((LinearLayout) rootView);
  }
}
