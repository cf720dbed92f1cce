/*
 * Provides typed access to a popup view that pairs a CalendarView with a date label, rooted in a
 * LinearLayout. Construction is funnelled through bind, reached directly or via inflate, which
 * confirms both children are present before creating the holder. The two references never change
 * afterwards.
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

public final class LayoutAiCalendarPopupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CalendarView here is the widget imported from the project's base library, not the platform
   * android.widget.CalendarView.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView tvDate;

  private LayoutAiCalendarPopupViewBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiCalendarPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiCalendarPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_calendar_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiCalendarPopupViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // calendar_view is looked up first, so if both children are missing the exception cites
    // calendar_view and tv_date is never searched.
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new LayoutAiCalendarPopupViewBinding((LinearLayout) rootView, calendarView, tvDate);
    }
    // Reaching this line means the labeled block was exited by a break, so id is always the id of
    // a child whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
