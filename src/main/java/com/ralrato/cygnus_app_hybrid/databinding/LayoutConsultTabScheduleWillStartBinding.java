/*
 * Binds the will-start entry of the consult reserve tab: an icon-font schedule-type view plus
 * event-title and renewal-action text views, inside a root LinearLayout that is also exposed as
 * llRecentSchedule. inflate loads the layout, optionally adds it to a parent, and then calls bind.
 * bind checks the three child ids in order and throws on the first one missing, so a returned
 * binding always holds every view.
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
 * 咨询主页-预约管理tab-即将开始-视图
 * <p>
 */
public final class LayoutConsultTabScheduleWillStartBinding implements ViewBinding {
  /**
   * Also stored as llRecentSchedule; both come from the one cast in bind, so the view passed in
   * must be a LinearLayout.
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

  /**
   * 续订行动.
   * <p>
   */
  @NonNull
  public final TextView tvRenewalAction;

  private LayoutConsultTabScheduleWillStartBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView itvScheduleType, @NonNull LinearLayout llRecentSchedule,
      @NonNull TextView tvEventTitle, @NonNull TextView tvRenewalAction) {
    this.rootView = rootView;
    this.itvScheduleType = itvScheduleType;
    this.llRecentSchedule = llRecentSchedule;
    this.tvEventTitle = tvEventTitle;
    this.tvRenewalAction = tvRenewalAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsultTabScheduleWillStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsultTabScheduleWillStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; the addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_consult_tab_schedule_will_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsultTabScheduleWillStartBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order: itv_schedule_type, then tv_event_title, then tv_renewal_action. A break
    // leaves id on the one that failed, and later ids are never looked up.
    missingId: {
      id = R.id.itv_schedule_type;
      IconFontTextView itvScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (itvScheduleType == null) {
        break missingId;
      }

      // The root doubles as this container, so it needs no id lookup and cannot be missing.
      LinearLayout llRecentSchedule = (LinearLayout) rootView;

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_renewal_action;
      TextView tvRenewalAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalAction == null) {
        break missingId;
      }

      return new LayoutConsultTabScheduleWillStartBinding((LinearLayout) rootView, itvScheduleType,
          llRecentSchedule, tvEventTitle, tvRenewalAction);
    }
    // E.g. with the icon and title found but tv_renewal_action absent, id is
    // R.id.tv_renewal_action, and the thrown message names it in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
