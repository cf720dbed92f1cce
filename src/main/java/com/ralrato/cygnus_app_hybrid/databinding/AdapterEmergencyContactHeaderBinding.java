/*
 * Wraps the adapter_emergency_contact_header layout, whose root must be a LinearLayout, and
 * exposes only that root. Callers either inflate through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated view to bind.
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

public final class AdapterEmergencyContactHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterEmergencyContactHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEmergencyContactHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmergencyContactHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params from it. Attaching is done separately
    // by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_emergency_contact_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmergencyContactHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterEmergencyContactHeaderBinding((LinearLayout) rootView);
  }
}
