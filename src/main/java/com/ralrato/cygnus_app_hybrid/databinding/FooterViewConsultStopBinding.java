/*
 * Binds the footer_view_consult_stop layout and exposes just its ConstraintLayout root. Both
 * inflate methods lead into bind, which only checks the root for null and casts it.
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

import java.util.Objects;

public final class FooterViewConsultStopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FooterViewConsultStopBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterViewConsultStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterViewConsultStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root comes back because attachToRoot is false here. The manual addView
    // below then requires a non-null parent.
    View root = inflater.inflate(R.layout.footer_view_consult_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterViewConsultStopBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException when the root is not a ConstraintLayout.
    return new FooterViewConsultStopBinding((ConstraintLayout) rootView);
  }
}
