/*
 * Binds the adapter_footer_hire_status layout: a ConstraintLayout root with five required children
 * found by id. inflate inflates and optionally attaches, then bind looks up each child in a fixed
 * order and either returns a binding holding all of them or throws naming the first id not found.
 * constrainSelfVisible is not looked up; it is the root itself.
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

public final class AdapterFooterHireStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the cast at the start of bind.
   */
  @NonNull
  public final ConstraintLayout constrainSelfVisible;

  @NonNull
  public final TextView hireStatus;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final TextView tvHireStatus;

  @NonNull
  public final TextView tvOnlyYourselfVisible;

  private AdapterFooterHireStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainSelfVisible, @NonNull TextView hireStatus,
      @NonNull View leftDivider, @NonNull View rightDivider, @NonNull TextView tvHireStatus,
      @NonNull TextView tvOnlyYourselfVisible) {
    this.rootView = rootView;
    this.constrainSelfVisible = constrainSelfVisible;
    this.hireStatus = hireStatus;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.tvHireStatus = tvHireStatus;
    this.tvOnlyYourselfVisible = tvOnlyYourselfVisible;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFooterHireStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFooterHireStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens in the addView below.
    View root = inflater.inflate(R.layout.adapter_footer_hire_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFooterHireStatusBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when all children exist.
    ConstraintLayout constrainSelfVisible = (ConstraintLayout) rootView;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; reaching the return
    // means all five children were found.
    missingId: {
      id = R.id.hire_status;
      TextView hireStatus = ViewBindings.findChildViewById(rootView, id);
      if (hireStatus == null) {
        break missingId;
      }

      id = R.id.left_divider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.right_divider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.tv_hire_status;
      TextView tvHireStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHireStatus == null) {
        break missingId;
      }

      id = R.id.tv_only_yourself_visible;
      TextView tvOnlyYourselfVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyYourselfVisible == null) {
        break missingId;
      }

      return new AdapterFooterHireStatusBinding((ConstraintLayout) rootView, constrainSelfVisible,
          hireStatus, leftDivider, rightDivider, tvHireStatus, tvOnlyYourselfVisible);
    }
    // Example: if hire_status and left_divider exist but right_divider does not, id is
    // R.id.right_divider here and the message ends with its resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
