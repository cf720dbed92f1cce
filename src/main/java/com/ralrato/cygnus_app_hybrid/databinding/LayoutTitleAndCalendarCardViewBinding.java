/*
 * Inflates or binds the layout_title_and_calendar_card_view resource and keeps its LinearLayout
 * root, a CalendarView and a TextView. The inflate overloads inflate without attaching, optionally
 * add the root to the parent, and pass it to bind. bind finds both children in order and throws at
 * the first missing one, so a built binding has both fields filled.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.calendar.CalendarView;
import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutTitleAndCalendarCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView customCalendarView;

  @NonNull
  public final TextView tvCalendarDate;

  private LayoutTitleAndCalendarCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView customCalendarView, @NonNull TextView tvCalendarDate) {
    this.rootView = rootView;
    this.customCalendarView = customCalendarView;
    this.tvCalendarDate = tvCalendarDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleAndCalendarCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleAndCalendarCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; inflate is kept from attaching so it returns the
    // root itself.
    View root = inflater.inflate(R.layout.layout_title_and_calendar_card_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleAndCalendarCardViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.custom_calendar_view;
      // The assignment casts to CalendarView, so a view with this id of another class throws
      // ClassCastException here instead of the missing-view error.
      CalendarView customCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (customCalendarView == null) {
        break missingId;
      }

      id = R.id.tv_calendar_date;
      TextView tvCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast after both lookups succeed.
      return new LayoutTitleAndCalendarCardViewBinding((LinearLayout) rootView, customCalendarView,
          tvCalendarDate);
    }
    // If custom_calendar_view is missing, the first lookup breaks out and the message names it,
    // whether or not tv_calendar_date exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
