/*
 * Binds a dialog layout whose root is a LinearLayout holding two TextViews, tv_cancel and
 * tv_change_consultant, into one holder object. Both inflate overloads end in bind. bind looks up
 * each child by id and throws a NullPointerException naming the first id it cannot find; otherwise
 * it hands the root and both children to the private constructor.
 */
package com.ralrato.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.R;

public final class DialogChooseSystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChangeConsultant;

  private DialogChooseSystemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvChangeConsultant) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChangeConsultant = tvChangeConsultant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view. Attaching is then done by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSystemMessageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so if both views are absent the message names tv_cancel.
    // The final cast assumes the root is a LinearLayout.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_consultant;
      TextView tvChangeConsultant = (TextView) rootView.findViewById(id);
      if (tvChangeConsultant == null) {
        break missingId;
      }

      return new DialogChooseSystemMessageBinding((LinearLayout) rootView, tvCancel,
          tvChangeConsultant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
