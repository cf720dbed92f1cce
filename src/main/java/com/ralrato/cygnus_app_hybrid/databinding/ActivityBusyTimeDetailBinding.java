/*
 * Wraps an inflated activity_busy_time_detail layout that has a LinearLayout root, and gives
 * access only to that root. Both inflate overloads funnel into bind. Attaching to a parent is a
 * separate addView that runs only when attachToParent is true.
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
 * Binding for activity_busy_time_detail.
 */
public final class ActivityBusyTimeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBusyTimeDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusyTimeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusyTimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the root take the parent's layout
    // params without being added yet.
    View root = inflater.inflate(R.layout.activity_busy_time_detail, parent, false);
    // Passing a null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusyTimeDetailBinding bind(@NonNull View rootView) {
    // Null from Java callers fails early with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException at this cast.
    return new ActivityBusyTimeDetailBinding((LinearLayout) rootView);
  }
}
