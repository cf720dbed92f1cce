/*
 * Wraps the adapter_emergency_contact_padding_layout layout, whose root must also be an
 * EmergencyContactItem, in the same way as the emergency contact item binding. inflate(inflater)
 * delegates with no parent and no attach, and both inflate paths funnel into bind.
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

public final class AdapterEmergencyContactPaddingLayoutBinding implements ViewBinding {
  @NonNull
  private final EmergencyContactItem rootView;

  /**
   * Holds the root itself, so ecContact and getRoot() return the same view.
   */
  @NonNull
  public final EmergencyContactItem ecContact;

  private AdapterEmergencyContactPaddingLayoutBinding(@NonNull EmergencyContactItem rootView,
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
  public static AdapterEmergencyContactPaddingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmergencyContactPaddingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the inflater give the root layout params from
    // the parent; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_emergency_contact_padding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmergencyContactPaddingLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EmergencyContactItem ecContact = (EmergencyContactItem) rootView;

    return new AdapterEmergencyContactPaddingLayoutBinding((EmergencyContactItem) rootView,
        ecContact);
  }
}
