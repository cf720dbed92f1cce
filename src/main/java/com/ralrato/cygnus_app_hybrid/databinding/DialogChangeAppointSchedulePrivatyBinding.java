/*
 * Binds the two text views, tvDeter and tvTitle, of the dialog_change_appoint_schedule_privaty
 * layout under a ConstraintLayout root. inflate builds the tree and delegates to bind. bind finds
 * both views by ID and throws NullPointerException naming the first one missing, so a returned
 * binding has both.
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

public final class DialogChangeAppointSchedulePrivatyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeter;

  @NonNull
  public final TextView tvTitle;

  private DialogChangeAppointSchedulePrivatyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDeter = tvDeter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeAppointSchedulePrivatyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeAppointSchedulePrivatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, because attach is false; attaching is a separate
    // addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change_appoint_schedule_privaty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeAppointSchedulePrivatyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_deter is checked before tv_title, so if both are missing the error names tv_deter.
    missingId: {
      id = R.id.tv_deter;
      TextView tvDeter = ViewBindings.findChildViewById(rootView, id);
      if (tvDeter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new DialogChangeAppointSchedulePrivatyBinding((ConstraintLayout) rootView, tvDeter,
          tvTitle);
    }
    // The ID still held in id is turned into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
