/*
 * Binds the adapter_constant_schedule_empty layout, whose only bound view is its ConstraintLayout
 * root, so bind does no child lookups and just checks and casts the root. The inflate overloads
 * inflate without attaching, optionally add the root to parent, then call bind.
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
 * A view binding for the layout file {@code adapter_constant_schedule_empty.xml}.
 */
@SuppressWarnings("all")
public final class AdapterConstantScheduleEmptyBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  private AdapterConstantScheduleEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConstantScheduleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConstantScheduleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root rather than parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_constant_schedule_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConstantScheduleEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new AdapterConstantScheduleEmptyBinding((ConstraintLayout) rootView);
  }
}
