/*
 * Binds the activity_schedule_video_chat_detail2 layout: a LinearLayout root holding two
 * ConstraintLayout sections, four ConstraintLayout Groups and a set of icon and text views,
 * together with one RenlatorButton and one RenlatorUIBaseItem from baselib. Each of the 28 child
 * views becomes a public final field. inflate builds the tree, and bind resolves each id in a
 * fixed order. bind returns only when every id is present; otherwise it throws, naming the first
 * absent id. Because each field is typed, the XML element behind each id must be that class or a
 * subclass, or bind fails with ClassCastException rather than a clear message.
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
import com.ralrato.baselib.widget.RenlatorUIBaseItem;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityScheduleVideoChatDetail2Binding implements ViewBinding {
  /**
   * Private; getRoot returns it. It is the rootView given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both cl_ fields are found anywhere under the root, not only among its direct children.
   */
  @NonNull
  public final ConstraintLayout clScheduleCard;

  @NonNull
  public final ConstraintLayout clScheduleContent;

  /**
   * Typed RenlatorButton, so the XML element for gb_schedule_action must be RenlatorButton or a
   * subclass of it.
   */
  @NonNull
  public final RenlatorButton gbScheduleAction;

  /**
   * The four Group fields are ConstraintLayout helpers. Setting visibility on a Group applies it
   * to every view the Group references, so showing or hiding a whole row is usually one call.
   */
  @NonNull
  public final Group groupActionMore;

  @NonNull
  public final Group groupActionTip;

  @NonNull
  public final Group groupAlarm;

  @NonNull
  public final Group groupVideo;

  /**
   * The six icon_ fields, along with the two itv_ fields and tvBack, are all IconFontTextView, not
   * plain TextView. Changing any of them in XML to another widget breaks the cast in bind.
   */
  @NonNull
  public final IconFontTextView iconScheduleAlarm;

  @NonNull
  public final IconFontTextView iconScheduleAlarmInfo;

  @NonNull
  public final IconFontTextView iconScheduleTime;

  @NonNull
  public final IconFontTextView iconScheduleVideo;

  @NonNull
  public final IconFontTextView iconScheduleVideoInfo;

  @NonNull
  public final IconFontTextView iconVisitorName;

  /**
   * Typed as the baselib RenlatorUIBaseItem. The XML tag for item_action1 must be that class or a
   * subclass, or the lookup in bind() throws ClassCastException.
   */
  @NonNull
  public final RenlatorUIBaseItem itemAction1;

  @NonNull
  public final IconFontTextView itvScheduleActionMore;

  @NonNull
  public final IconFontTextView itvScheduleActionTip;

  /**
   * An ImageView, unlike the neighbouring schedule status TextView; both are looked up separately.
   */
  @NonNull
  public final ImageView ivScheduleStatus;

  /**
   * Looked up like any other descendant. tvBack, tvTitle and tvCancel are searched for from the
   * outer root, not from this view.
   */
  @NonNull
  public final ConstraintLayout titleBarRoot;

  /**
   * Despite the tv prefix, this is an IconFontTextView. Code that treats it as a plain TextView
   * still works only if IconFontTextView extends TextView.
   */
  @NonNull
  public final IconFontTextView tvBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvScheduleActionMore;

  @NonNull
  public final TextView tvScheduleActionTip;

  @NonNull
  public final TextView tvScheduleAlarm;

  @NonNull
  public final TextView tvScheduleStatus;

  @NonNull
  public final TextView tvScheduleTime;

  @NonNull
  public final TextView tvScheduleVideo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisitorName;

  /**
   * Stores each argument unchanged. The argument order must match the call at the end of bind,
   * because several neighbours share a type and a swap would still compile.
   */
  private ActivityScheduleVideoChatDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clScheduleCard, @NonNull ConstraintLayout clScheduleContent,
      @NonNull RenlatorButton gbScheduleAction, @NonNull Group groupActionMore,
      @NonNull Group groupActionTip, @NonNull Group groupAlarm, @NonNull Group groupVideo,
      @NonNull IconFontTextView iconScheduleAlarm, @NonNull IconFontTextView iconScheduleAlarmInfo,
      @NonNull IconFontTextView iconScheduleTime, @NonNull IconFontTextView iconScheduleVideo,
      @NonNull IconFontTextView iconScheduleVideoInfo, @NonNull IconFontTextView iconVisitorName,
      @NonNull RenlatorUIBaseItem itemAction1, @NonNull IconFontTextView itvScheduleActionMore,
      @NonNull IconFontTextView itvScheduleActionTip, @NonNull ImageView ivScheduleStatus,
      @NonNull ConstraintLayout titleBarRoot, @NonNull IconFontTextView tvBack,
      @NonNull TextView tvCancel, @NonNull TextView tvScheduleActionMore,
      @NonNull TextView tvScheduleActionTip, @NonNull TextView tvScheduleAlarm,
      @NonNull TextView tvScheduleStatus, @NonNull TextView tvScheduleTime,
      @NonNull TextView tvScheduleVideo, @NonNull TextView tvTitle,
      @NonNull TextView tvVisitorName) {
    this.rootView = rootView;
    this.clScheduleCard = clScheduleCard;
    this.clScheduleContent = clScheduleContent;
    this.gbScheduleAction = gbScheduleAction;
    this.groupActionMore = groupActionMore;
    this.groupActionTip = groupActionTip;
    this.groupAlarm = groupAlarm;
    this.groupVideo = groupVideo;
    this.iconScheduleAlarm = iconScheduleAlarm;
    this.iconScheduleAlarmInfo = iconScheduleAlarmInfo;
    this.iconScheduleTime = iconScheduleTime;
    this.iconScheduleVideo = iconScheduleVideo;
    this.iconScheduleVideoInfo = iconScheduleVideoInfo;
    this.iconVisitorName = iconVisitorName;
    this.itemAction1 = itemAction1;
    this.itvScheduleActionMore = itvScheduleActionMore;
    this.itvScheduleActionTip = itvScheduleActionTip;
    this.ivScheduleStatus = ivScheduleStatus;
    this.titleBarRoot = titleBarRoot;
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
    this.tvScheduleActionMore = tvScheduleActionMore;
    this.tvScheduleActionTip = tvScheduleActionTip;
    this.tvScheduleAlarm = tvScheduleAlarm;
    this.tvScheduleStatus = tvScheduleStatus;
    this.tvScheduleTime = tvScheduleTime;
    this.tvScheduleVideo = tvScheduleVideo;
    this.tvTitle = tvTitle;
    this.tvVisitorName = tvVisitorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleVideoChatDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller is responsible for putting getRoot() into a container
    // and giving it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleVideoChatDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. When attachToParent is true, it is added
    // with addView, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_schedule_video_chat_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleVideoChatDetail2Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // id is updated before every lookup, so after a break it names the view that was missing. With
    // 28 lookups, only the first failure is ever reported.
    missingId: {
      // Lookups follow the same order as the constructor parameters, alphabetical by id name. That
      // order decides which id appears in the error when several are missing.
      id = R.id.cl_schedule_card;
      ConstraintLayout clScheduleCard = ViewBindings.findChildViewById(rootView, id);
      if (clScheduleCard == null) {
        break missingId;
      }

      id = R.id.cl_schedule_content;
      ConstraintLayout clScheduleContent = ViewBindings.findChildViewById(rootView, id);
      if (clScheduleContent == null) {
        break missingId;
      }

      id = R.id.gb_schedule_action;
      RenlatorButton gbScheduleAction = ViewBindings.findChildViewById(rootView, id);
      if (gbScheduleAction == null) {
        break missingId;
      }

      id = R.id.group_action_more;
      Group groupActionMore = ViewBindings.findChildViewById(rootView, id);
      if (groupActionMore == null) {
        break missingId;
      }

      id = R.id.group_action_tip;
      Group groupActionTip = ViewBindings.findChildViewById(rootView, id);
      if (groupActionTip == null) {
        break missingId;
      }

      id = R.id.group_alarm;
      Group groupAlarm = ViewBindings.findChildViewById(rootView, id);
      if (groupAlarm == null) {
        break missingId;
      }

      id = R.id.group_video;
      Group groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.icon_schedule_alarm;
      IconFontTextView iconScheduleAlarm = ViewBindings.findChildViewById(rootView, id);
      if (iconScheduleAlarm == null) {
        break missingId;
      }

      id = R.id.icon_schedule_alarm_info;
      IconFontTextView iconScheduleAlarmInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconScheduleAlarmInfo == null) {
        break missingId;
      }

      id = R.id.icon_schedule_time;
      IconFontTextView iconScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (iconScheduleTime == null) {
        break missingId;
      }

      id = R.id.icon_schedule_video;
      IconFontTextView iconScheduleVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconScheduleVideo == null) {
        break missingId;
      }

      id = R.id.icon_schedule_video_info;
      IconFontTextView iconScheduleVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconScheduleVideoInfo == null) {
        break missingId;
      }

      id = R.id.icon_visitor_name;
      IconFontTextView iconVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (iconVisitorName == null) {
        break missingId;
      }

      // A null result breaks out here. A wrong type does not: the generic lookup casts to
      // RenlatorUIBaseItem and throws ClassCastException instead.
      id = R.id.item_action1;
      RenlatorUIBaseItem itemAction1 = ViewBindings.findChildViewById(rootView, id);
      if (itemAction1 == null) {
        break missingId;
      }

      id = R.id.itv_schedule_action_more;
      IconFontTextView itvScheduleActionMore = ViewBindings.findChildViewById(rootView, id);
      if (itvScheduleActionMore == null) {
        break missingId;
      }

      id = R.id.itv_schedule_action_tip;
      IconFontTextView itvScheduleActionTip = ViewBindings.findChildViewById(rootView, id);
      if (itvScheduleActionTip == null) {
        break missingId;
      }

      id = R.id.iv_schedule_status;
      ImageView ivScheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleStatus == null) {
        break missingId;
      }

      id = R.id.title_bar_root;
      ConstraintLayout titleBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRoot == null) {
        break missingId;
      }

      id = R.id.tv_back;
      IconFontTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_schedule_action_more;
      TextView tvScheduleActionMore = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleActionMore == null) {
        break missingId;
      }

      id = R.id.tv_schedule_action_tip;
      TextView tvScheduleActionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleActionTip == null) {
        break missingId;
      }

      id = R.id.tv_schedule_alarm;
      TextView tvScheduleAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleAlarm == null) {
        break missingId;
      }

      id = R.id.tv_schedule_status;
      TextView tvScheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleStatus == null) {
        break missingId;
      }

      id = R.id.tv_schedule_time;
      TextView tvScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTime == null) {
        break missingId;
      }

      id = R.id.tv_schedule_video;
      TextView tvScheduleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_visitor_name;
      TextView tvVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorName == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null views. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityScheduleVideoChatDetail2Binding((LinearLayout) rootView, clScheduleCard,
          clScheduleContent, gbScheduleAction, groupActionMore, groupActionTip, groupAlarm,
          groupVideo, iconScheduleAlarm, iconScheduleAlarmInfo, iconScheduleTime, iconScheduleVideo,
          iconScheduleVideoInfo, iconVisitorName, itemAction1, itvScheduleActionMore,
          itvScheduleActionTip, ivScheduleStatus, titleBarRoot, tvBack, tvCancel,
          tvScheduleActionMore, tvScheduleActionTip, tvScheduleAlarm, tvScheduleStatus,
          tvScheduleTime, tvScheduleVideo, tvTitle, tvVisitorName);
    }
    // Example: if every view up to tv_schedule_status is found but tv_schedule_time is not, id
    // holds R.id.tv_schedule_time here. The message ends with id/tv_schedule_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
