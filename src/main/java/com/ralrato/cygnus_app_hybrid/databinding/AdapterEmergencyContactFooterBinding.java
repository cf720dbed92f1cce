/*
 * Binds the adapter_emergency_contact_footer layout, a LinearLayout root with one TextView found
 * by id. The inflate overloads inflate the root unattached, optionally add it to parent and call
 * bind. bind returns a binding only when tv_save_contact is present; otherwise it throws, naming
 * that id.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * A view binding for the layout file {@code adapter_emergency_contact_footer.xml}.
 */
@SuppressWarnings("all")
public final class AdapterEmergencyContactFooterBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvSaveContact;

  private AdapterEmergencyContactFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSaveContact) {
    this.rootView = rootView;
    this.tvSaveContact = tvSaveContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEmergencyContactFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmergencyContactFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself for bind; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_emergency_contact_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmergencyContactFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, any failure reports tv_save_contact.
    missingId: {
      id = R.id.tv_save_contact;
      TextView tvSaveContact = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveContact == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new AdapterEmergencyContactFooterBinding((LinearLayout) rootView, tvSaveContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
