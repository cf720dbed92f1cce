/*
 * Binds the schedule layout, R.layout.fragment_schedule. inflate creates the tree and passes its
 * ConstraintLayout root to bind, which looks up a CalendarView, an ImageView, a RecyclerView,
 * three TextViews and two ViewStubs by ID. The binding keeps them in final public fields. bind
 * returns only when all eight are found, and otherwise throws naming the first missing ID.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.calendar.CalendarView;
import com.ralrato.cygnus_app_hybrid.R;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView customCalendarView;

  @NonNull
  public final ImageView ivAddSchedule;

  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final TextView tvChooseDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvToday;

  /**
   * Stored as a ViewStub, so bind must run while the stub is still in the hierarchy. ViewStub
   * removes itself from its parent once inflated, after which a lookup by this ID would no longer
   * return the stub.
   */
  @NonNull
  public final ViewStub viewScheduleTip;

  @NonNull
  public final ViewStub viewStubRestDay;

  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView customCalendarView, @NonNull ImageView ivAddSchedule,
      @NonNull RecyclerView rvSchedule, @NonNull TextView tvChooseDate, @NonNull TextView tvDate,
      @NonNull TextView tvToday, @NonNull ViewStub viewScheduleTip,
      @NonNull ViewStub viewStubRestDay) {
    this.rootView = rootView;
    this.customCalendarView = customCalendarView;
    this.ivAddSchedule = ivAddSchedule;
    this.rvSchedule = rvSchedule;
    this.tvChooseDate = tvChooseDate;
    this.tvDate = tvDate;
    this.tvToday = tvToday;
    this.viewScheduleTip = viewScheduleTip;
    this.viewStubRestDay = viewStubRestDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout root, not parent. attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so a break leaves id at the first failing
    // lookup. For example, if rv_schedule is missing, custom_calendar_view and iv_add_schedule
    // have already been found, and the message names rv_schedule.
    missingId: {
      id = R.id.custom_calendar_view;
      CalendarView customCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (customCalendarView == null) {
        break missingId;
      }

      id = R.id.iv_add_schedule;
      ImageView ivAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSchedule == null) {
        break missingId;
      }

      id = R.id.rv_schedule;
      RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_choose_date;
      TextView tvChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // The two ViewStub lookups come last. A missing stub is reported only after all six views
      // looked up before it have been found.
      id = R.id.view_schedule_tip;
      ViewStub viewScheduleTip = ViewBindings.findChildViewById(rootView, id);
      if (viewScheduleTip == null) {
        break missingId;
      }

      id = R.id.view_stub_rest_day;
      ViewStub viewStubRestDay = ViewBindings.findChildViewById(rootView, id);
      if (viewStubRestDay == null) {
        break missingId;
      }

      return new FragmentScheduleBinding((ConstraintLayout) rootView, customCalendarView,
          ivAddSchedule, rvSchedule, tvChooseDate, tvDate, tvToday, viewScheduleTip,
          viewStubRestDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
