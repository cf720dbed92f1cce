/*
 * Collects typed references to the views of renlator_custom_message_schedule, whose LinearLayout
 * root holds a ConstraintLayout section, a ConstraintLayout Group, three IconFontTextView icons
 * and seven TextViews. Either inflate overload creates the layout and passes the root to bind.
 * bind looks up each child by id in a fixed order, stops at the first absent one and throws naming
 * it, and otherwise builds the binding. The root is exposed twice: as rootView behind getRoot and
 * as linearScheduleMsg. Every field is final and set once by the private constructor.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.widget.IconFontTextView;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Typed references to the views of renlator_custom_message_schedule. The root is exposed both through
 * getRoot and as linearScheduleMsg.
 */
public final class RenlatorCustomMessageScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conSchedule;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of the views it references in the same ConstraintLayout.
   */
  @NonNull
  public final Group groupParticipantsSchedule;

  /**
   * Same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout linearScheduleMsg;

  @NonNull
  public final IconFontTextView tvAssetsIcon;

  @NonNull
  public final TextView tvAssetsType;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvParticipantsScheduleTitle;

  @NonNull
  public final IconFontTextView tvParticipantsTitleIcon;

  @NonNull
  public final TextView tvScheduleTime;

  @NonNull
  public final TextView tvThirdTitle;

  @NonNull
  public final IconFontTextView tvTimeIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only instances come from bind after every lookup has succeeded. The arguments
   * follow the field order.
   */
  private RenlatorCustomMessageScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conSchedule, @NonNull Group groupParticipantsSchedule,
      @NonNull LinearLayout linearScheduleMsg, @NonNull IconFontTextView tvAssetsIcon,
      @NonNull TextView tvAssetsType, @NonNull TextView tvBottomTitle, @NonNull TextView tvOperate,
      @NonNull TextView tvParticipantsScheduleTitle,
      @NonNull IconFontTextView tvParticipantsTitleIcon, @NonNull TextView tvScheduleTime,
      @NonNull TextView tvThirdTitle, @NonNull IconFontTextView tvTimeIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.conSchedule = conSchedule;
    this.groupParticipantsSchedule = groupParticipantsSchedule;
    this.linearScheduleMsg = linearScheduleMsg;
    this.tvAssetsIcon = tvAssetsIcon;
    this.tvAssetsType = tvAssetsType;
    this.tvBottomTitle = tvBottomTitle;
    this.tvOperate = tvOperate;
    this.tvParticipantsScheduleTitle = tvParticipantsScheduleTitle;
    this.tvParticipantsTitleIcon = tvParticipantsTitleIcon;
    this.tvScheduleTime = tvScheduleTime;
    this.tvThirdTitle = tvThirdTitle;
    this.tvTimeIcon = tvTimeIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenlatorCustomMessageScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is inflated without parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenlatorCustomMessageScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses parent only for layout params and returns the inflated root.
    // With true it would return parent, and bind would look up ids in the wrong view.
    View root = inflater.inflate(R.layout.renlator_custom_message_schedule, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenlatorCustomMessageScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a failed lookup, id keeps that view's id at the break. For example, if tv_operate is
    // missing, tv_operate is reported even if tv_schedule_time is missing too, because it is
    // checked first.
    missingId: {
      id = R.id.con_schedule;
      ConstraintLayout conSchedule = rootView.findViewById(id);
      if (conSchedule == null) {
        break missingId;
      }

      // findViewById's result is cast to Group on assignment, so a view with this id but another
      // type raises ClassCastException rather than the missing-view error.
      id = R.id.group_participants_schedule;
      Group groupParticipantsSchedule = rootView.findViewById(id);
      if (groupParticipantsSchedule == null) {
        break missingId;
      }

      // The root itself. If it is not a LinearLayout, this cast throws ClassCastException before
      // the remaining ids are checked.
      LinearLayout linearScheduleMsg = (LinearLayout) rootView;

      id = R.id.tv_assets_icon;
      IconFontTextView tvAssetsIcon = rootView.findViewById(id);
      if (tvAssetsIcon == null) {
        break missingId;
      }

      id = R.id.tv_assets_type;
      TextView tvAssetsType = rootView.findViewById(id);
      if (tvAssetsType == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = rootView.findViewById(id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = rootView.findViewById(id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_participants_schedule_title;
      TextView tvParticipantsScheduleTitle = rootView.findViewById(id);
      if (tvParticipantsScheduleTitle == null) {
        break missingId;
      }

      id = R.id.tv_participants_title_icon;
      IconFontTextView tvParticipantsTitleIcon = rootView.findViewById(id);
      if (tvParticipantsTitleIcon == null) {
        break missingId;
      }

      id = R.id.tv_schedule_time;
      TextView tvScheduleTime = rootView.findViewById(id);
      if (tvScheduleTime == null) {
        break missingId;
      }

      id = R.id.tv_third_title;
      TextView tvThirdTitle = rootView.findViewById(id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_icon;
      IconFontTextView tvTimeIcon = rootView.findViewById(id);
      if (tvTimeIcon == null) {
        break missingId;
      }

      // Last check; getting past it means all twelve looked-up views exist.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and linearScheduleMsg receive the same object.
      return new RenlatorCustomMessageScheduleBinding((LinearLayout) rootView, conSchedule,
          groupParticipantsSchedule, linearScheduleMsg, tvAssetsIcon, tvAssetsType, tvBottomTitle,
          tvOperate, tvParticipantsScheduleTitle, tvParticipantsTitleIcon, tvScheduleTime,
          tvThirdTitle, tvTimeIcon, tvTitle);
    }
    // Reached only through a break; getResourceName yields the package:type/entry form of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
