/*
 * Binds the fragment_appointment_dispatch layout, holding the root plus one button and one image.
 * Both inflate overloads funnel into bind, which requires each id to be found beneath the root
 * before the private constructor runs. Any absence ends in a NullPointerException carrying the
 * resource name.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.cygnus_app_hybrid.R;

public final class FragmentAppointmentDispatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RenlatorButton gbAction;

  @NonNull
  public final ImageView image;

  private FragmentAppointmentDispatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RenlatorButton gbAction, @NonNull ImageView image) {
    this.rootView = rootView;
    this.gbAction = gbAction;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // Because addView is called explicitly afterwards, attachToParent must only be true with a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_appointment_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentDispatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // gb_action is checked first. When both views are absent, the exception reports gb_action and
    // image is never looked up.
    missingId: {
      id = R.id.gb_action;
      RenlatorButton gbAction = ViewBindings.findChildViewById(rootView, id);
      if (gbAction == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so another root type fails with
      // ClassCastException.
      return new FragmentAppointmentDispatchBinding((ConstraintLayout) rootView, gbAction, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
