/*
 * Binds the fragment_appointment_completed layout to a button, an image and two text views.
 * Inflating ends in bind, which searches beneath the root for the four ids in a fixed order and
 * builds the binding only when all are present. Otherwise it throws with the resource name of the
 * first absent id, and later ids are not checked. Fields are assigned once, so they keep pointing
 * at these view objects for the binding's lifetime.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.cygnus_app_hybrid.R;

public final class FragmentAppointmentCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RenlatorButton gbAction;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvSync;

  private FragmentAppointmentCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RenlatorButton gbAction, @NonNull ImageView image, @NonNull TextView textview,
      @NonNull TextView tvSync) {
    this.rootView = rootView;
    this.gbAction = gbAction;
    this.image = image;
    this.textview = textview;
    this.tvSync = tvSync;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent when one is given. Adding to parent is a separate step,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appointment_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentCompletedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      id = R.id.textview;
      // The found view is cast to TextView at this assignment. A view of another type under this
      // id raises ClassCastException instead of the missing-view message.
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentAppointmentCompletedBinding((ConstraintLayout) rootView, gbAction, image,
          textview, tvSync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
