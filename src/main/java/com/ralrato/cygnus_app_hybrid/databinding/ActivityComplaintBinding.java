/*
 * Ties the activity_complaint layout to its one required child, the TipEditText with id et_reason.
 * Both inflate overloads end in bind, which throws a NullPointerException naming the view when it
 * is absent rather than returning a binding with a null field.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.input.TipEditText;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * Binding for activity_complaint.
 */
public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned only by the private constructor, which bind calls after the lookup succeeds, so it is
   * non-null on every binding.
   */
  @NonNull
  public final TipEditText etReason;

  private ActivityComplaintBinding(@NonNull LinearLayout rootView, @NonNull TipEditText etReason) {
    this.rootView = rootView;
    this.etReason = etReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent lends its layout params, but the view is attached only by the addView
    // below, and only when the parent is non-null.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break leaves id at R.id.et_reason, which the lines after this block
    // turn into a resource name for the message.
    missingId: {
      id = R.id.et_reason;
      TipEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      return new ActivityComplaintBinding((LinearLayout) rootView, etReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
