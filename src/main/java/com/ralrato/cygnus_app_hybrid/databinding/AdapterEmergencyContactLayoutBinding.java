/*
 * Wraps the adapter_emergency_contact_layout layout, whose root view is itself an
 * EmergencyContactItem. The inflate overloads inflate the layout, optionally add it to a parent,
 * and hand the root to bind, which casts it and builds the binding.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;
import com.ralrato.cygnus_app_hybrid.widget.EmergencyContactItem;

public final class AdapterEmergencyContactLayoutBinding implements ViewBinding {
  @NonNull
  private final EmergencyContactItem rootView;

  /**
   * Same object as the root; both fields come from one cast in bind.
   */
  @NonNull
  public final EmergencyContactItem ecContact;

  private AdapterEmergencyContactLayoutBinding(@NonNull EmergencyContactItem rootView,
      @NonNull EmergencyContactItem ecContact) {
    this.rootView = rootView;
    this.ecContact = ecContact;
  }

  @Override
  @NonNull
  public EmergencyContactItem getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEmergencyContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmergencyContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params; addView
    // then attaches it only when asked.
    View root = inflater.inflate(R.layout.adapter_emergency_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmergencyContactLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root of another type fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EmergencyContactItem ecContact = (EmergencyContactItem) rootView;

    return new AdapterEmergencyContactLayoutBinding((EmergencyContactItem) rootView, ecContact);
  }
}
