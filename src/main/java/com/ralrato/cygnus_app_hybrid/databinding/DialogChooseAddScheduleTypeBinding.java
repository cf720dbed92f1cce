/*
 * Binds the dialog_choose_add_schedule_type layout, exposing its linAddBusyTime LinearLayout and
 * tvDismiss text view under a ConstraintLayout root. Each inflate overload builds the tree and
 * hands it to bind. bind resolves both views by ID, or throws naming the first one absent, so a
 * returned binding always has both.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class DialogChooseAddScheduleTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linAddBusyTime;

  @NonNull
  public final TextView tvDismiss;

  /**
   * Private, so every instance has passed bind's presence checks.
   */
  private DialogChooseAddScheduleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linAddBusyTime, @NonNull TextView tvDismiss) {
    this.rootView = rootView;
    this.linAddBusyTime = linAddBusyTime;
    this.tvDismiss = tvDismiss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseAddScheduleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseAddScheduleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attach is false; the addView below attaches
    // the root when asked.
    View root = inflater.inflate(R.layout.dialog_choose_add_schedule_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseAddScheduleTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // lin_add_busy_time is searched first, so when both views are missing id stays
    // R.id.lin_add_busy_time and that is the name reported.
    missingId: {
      id = R.id.lin_add_busy_time;
      LinearLayout linAddBusyTime = ViewBindings.findChildViewById(rootView, id);
      if (linAddBusyTime == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new DialogChooseAddScheduleTypeBinding((ConstraintLayout) rootView, linAddBusyTime,
          tvDismiss);
    }
    // Reached only through a break; the numeric ID is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
