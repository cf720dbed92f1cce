/*
 * Wraps the adapter_footer_contact_custom_service layout, which is a single TextView with no
 * children to look up. The inflate overloads delegate to bind, which checks the root for null and
 * casts it.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterFooterContactCustomServiceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AdapterFooterContactCustomServiceBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFooterContactCustomServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFooterContactCustomServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only through the explicit addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_footer_contact_custom_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFooterContactCustomServiceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    return new AdapterFooterContactCustomServiceBinding((TextView) rootView);
  }
}
