/*
 * Gives typed access to the activity_bind_invote_code_success layout: two text views under a
 * ConstraintLayout root. Inflating through either inflate method ends in bind, which checks
 * tv_deter and then tv_hello. It throws on the first that is missing, and otherwise it builds the
 * immutable object through the private constructor.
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

import com.ralrato.cygnus_app_hybrid.R;

/**
 * Both text fields are final and were checked as non-null in bind, so callers can set their text
 * directly.
 */
public final class ActivityBindInvoteCodeSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeter;

  @NonNull
  public final TextView tvHello;

  private ActivityBindInvoteCodeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeter, @NonNull TextView tvHello) {
    this.rootView = rootView;
    this.tvDeter = tvDeter;
    this.tvHello = tvHello;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindInvoteCodeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindInvoteCodeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind then searches.
    View root = inflater.inflate(R.layout.activity_bind_invote_code_success, parent, false);
    // Attaching requires a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindInvoteCodeSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, naming its ID.
    int id;
    // If both views are absent, only tv_deter is named, because the block stops at the first
    // failure.
    missingId: {
      id = R.id.tv_deter;
      TextView tvDeter = ViewBindings.findChildViewById(rootView, id);
      if (tvDeter == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException after
      // both checks pass.
      return new ActivityBindInvoteCodeSuccessBinding((ConstraintLayout) rootView, tvDeter, tvHello);
    }
    // The id left from the failed lookup becomes the name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
