/*
 * Gives typed access to the LinearLayout root of widget_appointment_slots_view and four required
 * children: the RecyclerView rvDay and three TextViews. inflate creates the tree and delegates to
 * bind, which resolves the children by id one at a time. bind then either constructs the binding
 * or throws, so callers only ever receive a fully populated binding and can use its public fields
 * without null checks.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class WidgetAppointmentSlotsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final TextView tvAppointTip;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvTimeZoneTip;

  private WidgetAppointmentSlotsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDay, @NonNull TextView tvAppointTip, @NonNull TextView tvPrivate,
      @NonNull TextView tvTimeZoneTip) {
    this.rootView = rootView;
    this.rvDay = rvDay;
    this.tvAppointTip = tvAppointTip;
    this.tvPrivate = tvPrivate;
    this.tvTimeZoneTip = tvTimeZoneTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAppointmentSlotsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAppointmentSlotsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the addView below is the only way the view joins parent, and
    // only when attachToParent is true. In that case a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_appointment_slots_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAppointmentSlotsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // carrying the failing id in id.
    missingId: {
      // The lookup order decides which id is reported. For example, with rv_day present and both
      // tv_appoint_tip and tv_private missing, the message names tv_appoint_tip only.
      id = R.id.rv_day;
      RecyclerView rvDay = ViewBindings.findChildViewById(rootView, id);
      if (rvDay == null) {
        break missingId;
      }

      id = R.id.tv_appoint_tip;
      TextView tvAppointTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTip == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_time_zone_tip;
      TextView tvTimeZoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZoneTip == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the root is not a LinearLayout, and this
      // happens only after all four children were found.
      return new WidgetAppointmentSlotsViewBinding((LinearLayout) rootView, rvDay, tvAppointTip,
          tvPrivate, tvTimeZoneTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
