/*
 * Binds the date-and-schedule card: a LinearLayout root holding a RecyclerView for schedule
 * entries and a text view for the chosen date. inflate loads the layout, adds it to a parent only
 * on request, and calls bind. bind resolves both children by id and throws on the first that is
 * missing, so a returned binding always carries both views.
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

/**
 * 顾问日程-自组件:日期,日程安排容器.
 * <p>
 */
public final class LayoutDateAndScheduleCardViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so other root types raise
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 主体-日程安排.
   * <p>
   */
  @NonNull
  public final RecyclerView rvSchedule;

  /**
   * 主体-当前日期.
   * <p>
   */
  @NonNull
  public final TextView tvChooseDate;

  private LayoutDateAndScheduleCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSchedule, @NonNull TextView tvChooseDate) {
    this.rootView = rootView;
    this.rvSchedule = rvSchedule;
    this.tvChooseDate = tvChooseDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateAndScheduleCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateAndScheduleCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attachToParent true then calls
    // addView on it, so it must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_date_and_schedule_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateAndScheduleCardViewBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up before the date text; a break leaves id on the missing one,
    // e.g. R.id.rv_schedule if the list is absent, and that id is resolved to its resource name
    // for the exception message.
    missingId: {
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

      return new LayoutDateAndScheduleCardViewBinding((LinearLayout) rootView, rvSchedule,
          tvChooseDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
