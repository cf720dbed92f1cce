/*
 * Wraps an inflated activity_change_birth layout whose root must be a LinearLayout, and exposes
 * only that root. Each inflate path ends in bind. The three-argument inflate attaches by addView
 * only when asked.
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
 * Binding for activity_change_birth.
 */
public final class ActivityChangeBirthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityChangeBirthBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeBirthBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root proper layout params while leaving it detached until the
    // addView below.
    View root = inflater.inflate(R.layout.activity_change_birth, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeBirthBinding bind(@NonNull View rootView) {
    // Rejects null from Java callers, for whom the annotation is not enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root other than a LinearLayout throws ClassCastException here.
    return new ActivityChangeBirthBinding((LinearLayout) rootView);
  }
}
