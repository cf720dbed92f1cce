/*
 * Binds the wait-confirm entry of the consult reserve tab: an icon-font schedule-type view and an
 * event-title text view, inside a root LinearLayout that is also exposed as llRecentSchedule.
 * inflate loads the layout and calls bind, which resolves the two child views in order and throws
 * on the first one that is missing. A returned binding therefore always has both children.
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

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * 咨询主页-预约管理tab-待确认-视图
 * <p>
 */
public final class LayoutConsultTabReserveScheduleWaitConfirmBinding implements ViewBinding {
  /**
   * The same object as llRecentSchedule; bind casts the view it is given to LinearLayout for both
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 事件图标.
   * <p>
   */
  @NonNull
  public final IconFontTextView itvScheduleType;

  /**
   * 根布局.
   * <p>
   */
  @NonNull
  public final LinearLayout llRecentSchedule;

  /**
   * 事件标题.
   * <p>
   */
  @NonNull
  public final TextView tvEventTitle;

  private LayoutConsultTabReserveScheduleWaitConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView itvScheduleType, @NonNull LinearLayout llRecentSchedule,
      @NonNull TextView tvEventTitle) {
    this.rootView = rootView;
    this.itvScheduleType = itvScheduleType;
    this.llRecentSchedule = llRecentSchedule;
    this.tvEventTitle = tvEventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsultTabReserveScheduleWaitConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsultTabReserveScheduleWaitConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is added below, so attaching requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_consult_tab_reserve_schedule_wait_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsultTabReserveScheduleWaitConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, icon first and then title; the first one that is missing ends the
    // block with id still naming it.
    missingId: {
      id = R.id.itv_schedule_type;
      IconFontTextView itvScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (itvScheduleType == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it is always set, even though it sits between the
      // two lookups, and it never sends bind to the error path.
      LinearLayout llRecentSchedule = (LinearLayout) rootView;

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      return new LayoutConsultTabReserveScheduleWaitConfirmBinding((LinearLayout) rootView,
          itvScheduleType, llRecentSchedule, tvEventTitle);
    }
    // E.g. if itv_schedule_type is absent, the title is never looked up, and the message carries
    // the full resource name of itv_schedule_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
