/*
 * Binds the fragment_appointment_detail layout to twenty typed child references plus the root.
 * These are section containers, a submit button, two constraint groups, icon-font and plain text
 * views, a consultant image and the custom slots view. Inflating always ends in bind, which walks
 * the ids in a fixed order and aborts at the first one it cannot find, so one run reports at most
 * one missing id. All fields are final and filled only by the private constructor. A binding
 * therefore exists only when every lookup succeeded and the root cast passed.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;
import com.ralrato.cygnus_app_hybrid.widget.AppointmentSlotsView;

public final class FragmentAppointmentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clAppointType;

  @NonNull
  public final ConstraintLayout clConsultantInfo;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Unlike the other cl-prefixed fields, this one is a LinearLayout, and the lookup casts to that
   * type.
   */
  @NonNull
  public final LinearLayout clTimeChoose;

  @NonNull
  public final RenlatorButton gbSubmit;

  /**
   * Group is a ConstraintLayout helper, and visibility set on it is applied to the views it
   * references. Each group field can therefore toggle several views at once.
   */
  @NonNull
  public final Group groupChosen;

  @NonNull
  public final Group groupFastChoose;

  @NonNull
  public final IconFontTextView iftvAppointType;

  @NonNull
  public final IconFontTextView iftvArrowMore;

  @NonNull
  public final IconFontTextView iftvChosenType;

  @NonNull
  public final ImageView ivConsultant;

  @NonNull
  public final AppointmentSlotsView slotsView;

  @NonNull
  public final TextView tvAppointType;

  @NonNull
  public final TextView tvChosenDesc;

  @NonNull
  public final TextView tvChosenTitle;

  @NonNull
  public final TextView tvConsultantName;

  @NonNull
  public final TextView tvFastChoose;

  @NonNull
  public final TextView tvLastTime;

  /**
   * Typed as plain View, so any view carrying this id satisfies the lookup without a narrowing
   * cast.
   */
  @NonNull
  public final View view;

  private FragmentAppointmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAction, @NonNull ConstraintLayout clAppointType,
      @NonNull ConstraintLayout clConsultantInfo, @NonNull ConstraintLayout clHeader,
      @NonNull LinearLayout clTimeChoose, @NonNull RenlatorButton gbSubmit,
      @NonNull Group groupChosen, @NonNull Group groupFastChoose,
      @NonNull IconFontTextView iftvAppointType, @NonNull IconFontTextView iftvArrowMore,
      @NonNull IconFontTextView iftvChosenType, @NonNull ImageView ivConsultant,
      @NonNull AppointmentSlotsView slotsView, @NonNull TextView tvAppointType,
      @NonNull TextView tvChosenDesc, @NonNull TextView tvChosenTitle,
      @NonNull TextView tvConsultantName, @NonNull TextView tvFastChoose,
      @NonNull TextView tvLastTime, @NonNull View view) {
    this.rootView = rootView;
    this.clAction = clAction;
    this.clAppointType = clAppointType;
    this.clConsultantInfo = clConsultantInfo;
    this.clHeader = clHeader;
    this.clTimeChoose = clTimeChoose;
    this.gbSubmit = gbSubmit;
    this.groupChosen = groupChosen;
    this.groupFastChoose = groupFastChoose;
    this.iftvAppointType = iftvAppointType;
    this.iftvArrowMore = iftvArrowMore;
    this.iftvChosenType = iftvChosenType;
    this.ivConsultant = ivConsultant;
    this.slotsView = slotsView;
    this.tvAppointType = tvAppointType;
    this.tvChosenDesc = tvChosenDesc;
    this.tvChosenTitle = tvChosenTitle;
    this.tvConsultantName = tvConsultantName;
    this.tvFastChoose = tvFastChoose;
    this.tvLastTime = tvLastTime;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and never attaches. The root gets no parent-derived
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false lets the root take layout params generated by that
    // parent. The manual addView below then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_appointment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order, and id is updated before each one, so on a break it holds
    // the failed id. For example, if cl_header is absent, the first three lookups succeed and the
    // fourth breaks. The exception then names cl_header even if later views are also absent.
    missingId: {
      id = R.id.cl_action;
      // findChildViewById searches only the root's children and their descendants, never the root
      // itself. If rootView is not a ViewGroup it returns null, so bind fails here at cl_action.
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.cl_appoint_type;
      ConstraintLayout clAppointType = ViewBindings.findChildViewById(rootView, id);
      if (clAppointType == null) {
        break missingId;
      }

      id = R.id.cl_consultant_info;
      ConstraintLayout clConsultantInfo = ViewBindings.findChildViewById(rootView, id);
      if (clConsultantInfo == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_time_choose;
      // The assignment target fixes the cast. A view under this id that is not a LinearLayout
      // throws ClassCastException rather than reaching the missing-id path.
      LinearLayout clTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (clTimeChoose == null) {
        break missingId;
      }

      id = R.id.gb_submit;
      RenlatorButton gbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (gbSubmit == null) {
        break missingId;
      }

      id = R.id.group_chosen;
      Group groupChosen = ViewBindings.findChildViewById(rootView, id);
      if (groupChosen == null) {
        break missingId;
      }

      id = R.id.group_fast_choose;
      Group groupFastChoose = ViewBindings.findChildViewById(rootView, id);
      if (groupFastChoose == null) {
        break missingId;
      }

      id = R.id.iftv_appoint_type;
      IconFontTextView iftvAppointType = ViewBindings.findChildViewById(rootView, id);
      if (iftvAppointType == null) {
        break missingId;
      }

      id = R.id.iftv_arrow_more;
      IconFontTextView iftvArrowMore = ViewBindings.findChildViewById(rootView, id);
      if (iftvArrowMore == null) {
        break missingId;
      }

      id = R.id.iftv_chosen_type;
      IconFontTextView iftvChosenType = ViewBindings.findChildViewById(rootView, id);
      if (iftvChosenType == null) {
        break missingId;
      }

      id = R.id.iv_consultant;
      ImageView ivConsultant = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultant == null) {
        break missingId;
      }

      id = R.id.slots_view;
      // The slots view must be an AppointmentSlotsView instance, or this assignment throws before
      // the null check.
      AppointmentSlotsView slotsView = ViewBindings.findChildViewById(rootView, id);
      if (slotsView == null) {
        break missingId;
      }

      id = R.id.tv_appoint_type;
      TextView tvAppointType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointType == null) {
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

      id = R.id.tv_consultant_name;
      TextView tvConsultantName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantName == null) {
        break missingId;
      }

      id = R.id.tv_fast_choose;
      TextView tvFastChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvFastChoose == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast without a check. A root of another layout type throws ClassCastException,
      // and only after all twenty lookups have passed.
      return new FragmentAppointmentDetailBinding((ConstraintLayout) rootView, clAction,
          clAppointType, clConsultantInfo, clHeader, clTimeChoose, gbSubmit, groupChosen,
          groupFastChoose, iftvAppointType, iftvArrowMore, iftvChosenType, ivConsultant,
          slotsView, tvAppointType, tvChosenDesc, tvChosenTitle, tvConsultantName,
          tvFastChoose, tvLastTime, view);
    }
    // getResourceName gives the package:type/entry form. The message therefore ends in the package
    // name followed by :id/ and the missing id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
