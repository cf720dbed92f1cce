/*
 * Binds the activity_input_invote_code layout, whose ConstraintLayout root must contain a
 * TipEditText under et_code and a TextView under tv_done. Both inflate overloads lead into bind,
 * which looks up the two views and only then builds the binding, so neither field is null on a
 * returned instance.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.input.TipEditText;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityInputInvoteCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TipEditText etCode;

  @NonNull
  public final TextView tvDone;

  private ActivityInputInvoteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TipEditText etCode, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputInvoteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputInvoteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps one path for both cases. If
    // attachToParent is true and parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_input_invote_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputInvoteCodeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // et_code is checked before tv_done, so if both are missing the exception names et_code.
    missingId: {
      id = R.id.et_code;
      TipEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a ConstraintLayout.
      return new ActivityInputInvoteCodeBinding((ConstraintLayout) rootView, etCode, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
