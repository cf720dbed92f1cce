/*
 * Binds the fragment_appointment_agreement_dispatch layout to typed view references. Either
 * inflate overload builds the tree and passes its root to bind. bind finds the button and the
 * image beneath that root and returns them together with the root, or throws naming the first id
 * it could not find.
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

public final class FragmentAppointmentAgreementDispatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RenlatorButton gbAction;

  @NonNull
  public final ImageView image;

  private FragmentAppointmentAgreementDispatchBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentAppointmentAgreementDispatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentAgreementDispatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the root get layout params from that
    // parent. Attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appointment_agreement_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentAgreementDispatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is stored before each lookup, so after a break it names the view that failed. For
    // example, with gb_action found but image absent, the message ends in the package:id/image
    // resource name.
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

      return new FragmentAppointmentAgreementDispatchBinding((ConstraintLayout) rootView, gbAction,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
