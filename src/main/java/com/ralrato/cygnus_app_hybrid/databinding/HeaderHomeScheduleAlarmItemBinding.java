/*
 * Binds the header_home_schedule_alarm_item layout, whose ConstraintLayout root is also exposed as
 * container, to typed fields. inflate builds the tree and bind fills the fields. bind casts the
 * root first, then looks up a Group and four text views in order. The first absent view ends the
 * search with an exception naming it.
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
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class HeaderHomeScheduleAlarmItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the cast root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group groupRight;

  @NonNull
  public final IconFontTextView ivScheduleIcon;

  @NonNull
  public final IconFontTextView tvRightArrowIcon;

  @NonNull
  public final TextView tvScheduleAction;

  @NonNull
  public final TextView tvScheduleTitle;

  private HeaderHomeScheduleAlarmItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Group groupRight,
      @NonNull IconFontTextView ivScheduleIcon, @NonNull IconFontTextView tvRightArrowIcon,
      @NonNull TextView tvScheduleAction, @NonNull TextView tvScheduleTitle) {
    this.rootView = rootView;
    this.container = container;
    this.groupRight = groupRight;
    this.ivScheduleIcon = ivScheduleIcon;
    this.tvRightArrowIcon = tvRightArrowIcon;
    this.tvScheduleAction = tvScheduleAction;
    this.tvScheduleTitle = tvScheduleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeScheduleAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeScheduleAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the result is the item root itself; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.header_home_schedule_alarm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeScheduleAlarmItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills container, so no ID is looked up for it; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any missing-view check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in this order, so if both group_right and tv_schedule_title were absent, the
      // message would name group_right.
      id = R.id.group_right;
      Group groupRight = rootView.findViewById(id);
      if (groupRight == null) {
        break missingId;
      }

      id = R.id.iv_schedule_icon;
      IconFontTextView ivScheduleIcon = rootView.findViewById(id);
      if (ivScheduleIcon == null) {
        break missingId;
      }

      id = R.id.tv_right_arrow_icon;
      IconFontTextView tvRightArrowIcon = rootView.findViewById(id);
      if (tvRightArrowIcon == null) {
        break missingId;
      }

      id = R.id.tv_schedule_action;
      TextView tvScheduleAction = rootView.findViewById(id);
      if (tvScheduleAction == null) {
        break missingId;
      }

      id = R.id.tv_schedule_title;
      TextView tvScheduleTitle = rootView.findViewById(id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      return new HeaderHomeScheduleAlarmItemBinding((ConstraintLayout) rootView, container,
          groupRight, ivScheduleIcon, tvRightArrowIcon, tvScheduleAction, tvScheduleTitle);
    }
    // getResourceName turns the stored ID into its full name, such as
    // package:id/tv_schedule_action when that view was the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
