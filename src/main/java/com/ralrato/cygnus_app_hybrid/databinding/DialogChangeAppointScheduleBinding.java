/*
 * Binds the eleven named views of the dialog_change_appoint_schedule layout: a time section, a
 * ConstraintLayout Group, two RecyclerViews, an icon-font view and six text views under a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind looks up
 * every view by ID in a fixed order and throws on the first one missing, so a returned binding
 * never holds a null view.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class DialogChangeAppointScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conTime;

  /**
   * A ConstraintLayout Group is a helper view that sits in the tree, so it is found by ID like the
   * others; its visibility setting applies to the views it references.
   */
  @NonNull
  public final Group groupChosen;

  @NonNull
  public final IconFontTextView iftvChosenType;

  @NonNull
  public final RecyclerView rvAppointmentTime;

  @NonNull
  public final RecyclerView rvDaysDate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChosenDesc;

  @NonNull
  public final TextView tvChosenTitle;

  @NonNull
  public final TextView tvDeter;

  @NonNull
  public final TextView tvNoTimeOpen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has confirmed that all eleven views are present.
   */
  private DialogChangeAppointScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conTime, @NonNull Group groupChosen,
      @NonNull IconFontTextView iftvChosenType, @NonNull RecyclerView rvAppointmentTime,
      @NonNull RecyclerView rvDaysDate, @NonNull TextView tvCancel,
      @NonNull TextView tvChosenDesc, @NonNull TextView tvChosenTitle, @NonNull TextView tvDeter,
      @NonNull TextView tvNoTimeOpen, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.conTime = conTime;
    this.groupChosen = groupChosen;
    this.iftvChosenType = iftvChosenType;
    this.rvAppointmentTime = rvAppointmentTime;
    this.rvDaysDate = rvDaysDate;
    this.tvCancel = tvCancel;
    this.tvChosenDesc = tvChosenDesc;
    this.tvChosenTitle = tvChosenTitle;
    this.tvDeter = tvDeter;
    this.tvNoTimeOpen = tvNoTimeOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeAppointScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeAppointScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to obtain layout params, because attach is false; the addView
    // below does the attaching when requested.
    View root = inflater.inflate(R.layout.dialog_change_appoint_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeAppointScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups follow field order, and id is overwritten before each one. For example, if
    // con_time, group_chosen, iftv_chosen_type and rv_appointment_time are found but rv_days_date
    // is not, the break leaves id as R.id.rv_days_date and the remaining six are not searched.
    missingId: {
      id = R.id.con_time;
      ConstraintLayout conTime = ViewBindings.findChildViewById(rootView, id);
      if (conTime == null) {
        break missingId;
      }

      id = R.id.group_chosen;
      // findChildViewById checks the root's descendants, not the root, and returns null when the
      // ID is absent.
      Group groupChosen = ViewBindings.findChildViewById(rootView, id);
      if (groupChosen == null) {
        break missingId;
      }

      id = R.id.iftv_chosen_type;
      IconFontTextView iftvChosenType = ViewBindings.findChildViewById(rootView, id);
      if (iftvChosenType == null) {
        break missingId;
      }

      id = R.id.rv_appointment_time;
      RecyclerView rvAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointmentTime == null) {
        break missingId;
      }

      id = R.id.rv_days_date;
      RecyclerView rvDaysDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDaysDate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_chosen_desc;
      TextView tvChosenDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChosenDesc == null) {
        break missingId;
      }

      id = R.id.tv_chosen_title;
      TextView tvChosenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChosenTitle == null) {
        break missingId;
      }

      id = R.id.tv_deter;
      TextView tvDeter = ViewBindings.findChildViewById(rootView, id);
      if (tvDeter == null) {
        break missingId;
      }

      id = R.id.tv_no_time_open;
      TextView tvNoTimeOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTimeOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; another root type
      // fails with ClassCastException.
      return new DialogChangeAppointScheduleBinding((ConstraintLayout) rootView, conTime,
          groupChosen, iftvChosenType, rvAppointmentTime, rvDaysDate, tvCancel, tvChosenDesc,
          tvChosenTitle, tvDeter, tvNoTimeOpen, tvTitle);
    }
    // getResourceName renders the failing ID in package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
