/*
 * Binds the plan-ending view of the consult tab, whose root LinearLayout is also exposed as
 * llRenewalGuide, along with an event-title text view and a renewal-action text view. inflate
 * loads the layout and hands its root to bind. bind finds the two text views by id and throws for
 * the first one that is absent, so any returned binding holds both of them.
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

import com.ralrato.cygnus_app_hybrid.R;

/**
 * 咨询主页-训练计划tab容器-即将结束-视图
 * <p>
 */
public final class LayoutConsultTabPlanWillFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 根布局.
   * <p>
   */
  @NonNull
  public final LinearLayout llRenewalGuide;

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

  private LayoutConsultTabPlanWillFinishBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRenewalGuide, @NonNull TextView tvEventTitle,
      @NonNull TextView tvRenewalAction) {
    this.rootView = rootView;
    this.llRenewalGuide = llRenewalGuide;
    this.tvEventTitle = tvEventTitle;
    this.tvRenewalAction = tvRenewalAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsultTabPlanWillFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsultTabPlanWillFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_consult_tab_plan_will_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsultTabPlanWillFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The renewal-guide container is the root view itself, so it needs no lookup, can never
      // trigger the missing-id path, and is the same object getRoot returns.
      LinearLayout llRenewalGuide = (LinearLayout) rootView;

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

      return new LayoutConsultTabPlanWillFinishBinding((LinearLayout) rootView, llRenewalGuide,
          tvEventTitle, tvRenewalAction);
    }
    // Reached only through a break, with id set to the last id tried; e.g. with tv_event_title
    // found but tv_renewal_action absent, id is R.id.tv_renewal_action, and getResourceName turns
    // it into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
