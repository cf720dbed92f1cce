/*
 * Holds typed references to the views of the c2c_chat_layout resource, so callers never look them
 * up again. Either inflate overload reads the layout and hands its root to bind. bind resolves
 * every required child by ID and only then calls the private constructor, so a built instance
 * never holds a null view. If a child is absent, bind ends with a NullPointerException naming that
 * ID, and a root that is not a RelativeLayout fails the cast. The instance keeps no other state:
 * every field is final and fixed at construction.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.widget.NotificationListView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout.NoticeLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

/**
 * Each public field mirrors one child ID of the layout and callers read it directly, while the
 * root stays private behind getRoot.
 */
public final class C2cChatLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to RelativeLayout, so the layout's
   * top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final BlurTarget blurTarget;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout bottomCustomLayout;

  @NonNull
  public final NoticeLayout chatGroupApplyLayout;

  @NonNull
  public final InputView chatInputLayout;

  @NonNull
  public final MessageRecyclerView chatMessageLayout;

  @NonNull
  public final NoticeLayout chatNoticeLayout;

  @NonNull
  public final TitleBarLayout chatTitleBar;

  @NonNull
  public final FrameLayout customLayout;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final LinearLayout forwardLayout;

  @NonNull
  public final LinearLayout forwardMergeButton;

  @NonNull
  public final LinearLayout forwardOneByOneButton;

  @NonNull
  public final FrameLayout frameBottomFloatLayout;

  @NonNull
  public final TextView jumpMessageContent;

  @NonNull
  public final LinearLayout jumpMessageLayout;

  @NonNull
  public final NotificationListView notificationListView;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingTips;

  @NonNull
  public final TextView tvLimitMessageCount;

  @NonNull
  public final TextView tvRecordCountDown;

  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout voiceRecordingView;

  /**
   * Private, so instances come only from bind, after all 24 child references have been checked for
   * null; it stores the references it is given, not new views.
   */
  private C2cChatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull BlurTarget blurTarget, @NonNull BlurView blurView,
      @NonNull FrameLayout bottomCustomLayout, @NonNull NoticeLayout chatGroupApplyLayout,
      @NonNull InputView chatInputLayout, @NonNull MessageRecyclerView chatMessageLayout,
      @NonNull NoticeLayout chatNoticeLayout, @NonNull TitleBarLayout chatTitleBar,
      @NonNull FrameLayout customLayout, @NonNull LinearLayout deleteButton,
      @NonNull LinearLayout forwardLayout, @NonNull LinearLayout forwardMergeButton,
      @NonNull LinearLayout forwardOneByOneButton, @NonNull FrameLayout frameBottomFloatLayout,
      @NonNull TextView jumpMessageContent, @NonNull LinearLayout jumpMessageLayout,
      @NonNull NotificationListView notificationListView, @NonNull ImageView recordingIcon,
      @NonNull TextView recordingTips, @NonNull TextView tvLimitMessageCount,
      @NonNull TextView tvRecordCountDown, @NonNull View viewLine,
      @NonNull RelativeLayout voiceRecordingView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.blurTarget = blurTarget;
    this.blurView = blurView;
    this.bottomCustomLayout = bottomCustomLayout;
    this.chatGroupApplyLayout = chatGroupApplyLayout;
    this.chatInputLayout = chatInputLayout;
    this.chatMessageLayout = chatMessageLayout;
    this.chatNoticeLayout = chatNoticeLayout;
    this.chatTitleBar = chatTitleBar;
    this.customLayout = customLayout;
    this.deleteButton = deleteButton;
    this.forwardLayout = forwardLayout;
    this.forwardMergeButton = forwardMergeButton;
    this.forwardOneByOneButton = forwardOneByOneButton;
    this.frameBottomFloatLayout = frameBottomFloatLayout;
    this.jumpMessageContent = jumpMessageContent;
    this.jumpMessageLayout = jumpMessageLayout;
    this.notificationListView = notificationListView;
    this.recordingIcon = recordingIcon;
    this.recordingTips = recordingTips;
    this.tvLimitMessageCount = tvLimitMessageCount;
    this.tvRecordCountDown = tvRecordCountDown;
    this.viewLine = viewLine;
    this.voiceRecordingView = voiceRecordingView;
  }

  /**
   * Returns the same root instance on every call; this is the view a caller adds to a container or
   * returns as fragment or activity content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent the inflater builds no
   * LayoutParams from the root's layout_ attributes, so whatever container later adds the root
   * supplies its own.
   */
  @NonNull
  public static C2cChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies LayoutParams and the call
   * returns the new root rather than parent; the root is then added by hand. This way bind always
   * receives the layout's own root. When attachToParent is true, parent must be non-null or
   * addView throws.
   */
  @NonNull
  public static C2cChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c2c_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in the fixed order below, and that order only decides which ID is
   * reported when several are absent. For example, if both arrow_icon and view_line are absent,
   * the exception names arrow_icon, because the first break stops every later lookup.
   */
  @NonNull
  public static C2cChatLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The labeled block lets one throw site serve all 24 lookups: any break skips the return at
    // the end of the block and falls through to the error path.
    missingId: {
      // id is assigned before each lookup rather than after, so at the moment of a break it always
      // holds the ID that just failed.
      id = R.id.arrow_icon;
      // findViewById also checks the root itself, not only its descendants. Its generic result is
      // cast at this assignment, so a child of the wrong class throws ClassCastException here
      // instead of producing the missing-view error.
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.blur_target;
      BlurTarget blurTarget = rootView.findViewById(id);
      if (blurTarget == null) {
        break missingId;
      }

      id = R.id.blur_view;
      BlurView blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.bottom_custom_layout;
      FrameLayout bottomCustomLayout = rootView.findViewById(id);
      if (bottomCustomLayout == null) {
        break missingId;
      }

      id = R.id.chat_group_apply_layout;
      NoticeLayout chatGroupApplyLayout = rootView.findViewById(id);
      if (chatGroupApplyLayout == null) {
        break missingId;
      }

      id = R.id.chat_input_layout;
      InputView chatInputLayout = rootView.findViewById(id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_layout;
      MessageRecyclerView chatMessageLayout = rootView.findViewById(id);
      if (chatMessageLayout == null) {
        break missingId;
      }

      id = R.id.chat_notice_layout;
      NoticeLayout chatNoticeLayout = rootView.findViewById(id);
      if (chatNoticeLayout == null) {
        break missingId;
      }

      id = R.id.chat_title_bar;
      TitleBarLayout chatTitleBar = rootView.findViewById(id);
      if (chatTitleBar == null) {
        break missingId;
      }

      id = R.id.custom_layout;
      FrameLayout customLayout = rootView.findViewById(id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.delete_button;
      LinearLayout deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.forward_layout;
      LinearLayout forwardLayout = rootView.findViewById(id);
      if (forwardLayout == null) {
        break missingId;
      }

      id = R.id.forward_merge_button;
      LinearLayout forwardMergeButton = rootView.findViewById(id);
      if (forwardMergeButton == null) {
        break missingId;
      }

      id = R.id.forward_one_by_one_button;
      LinearLayout forwardOneByOneButton = rootView.findViewById(id);
      if (forwardOneByOneButton == null) {
        break missingId;
      }

      id = R.id.frame_bottom_float_layout;
      FrameLayout frameBottomFloatLayout = rootView.findViewById(id);
      if (frameBottomFloatLayout == null) {
        break missingId;
      }

      id = R.id.jump_message_content;
      TextView jumpMessageContent = rootView.findViewById(id);
      if (jumpMessageContent == null) {
        break missingId;
      }

      id = R.id.jump_message_layout;
      LinearLayout jumpMessageLayout = rootView.findViewById(id);
      if (jumpMessageLayout == null) {
        break missingId;
      }

      id = R.id.notification_list_view;
      NotificationListView notificationListView = rootView.findViewById(id);
      if (notificationListView == null) {
        break missingId;
      }

      id = R.id.recording_icon;
      ImageView recordingIcon = rootView.findViewById(id);
      if (recordingIcon == null) {
        break missingId;
      }

      id = R.id.recording_tips;
      TextView recordingTips = rootView.findViewById(id);
      if (recordingTips == null) {
        break missingId;
      }

      id = R.id.tv_limit_message_count;
      TextView tvLimitMessageCount = rootView.findViewById(id);
      if (tvLimitMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_record_count_down;
      TextView tvRecordCountDown = rootView.findViewById(id);
      if (tvRecordCountDown == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.voice_recording_view;
      RelativeLayout voiceRecordingView = rootView.findViewById(id);
      if (voiceRecordingView == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new C2cChatLayoutBinding((RelativeLayout) rootView, arrowIcon, blurTarget, blurView,
          bottomCustomLayout, chatGroupApplyLayout, chatInputLayout, chatMessageLayout,
          chatNoticeLayout, chatTitleBar, customLayout, deleteButton, forwardLayout,
          forwardMergeButton, forwardOneByOneButton, frameBottomFloatLayout, jumpMessageContent,
          jumpMessageLayout, notificationListView, recordingIcon, recordingTips,
          tvLimitMessageCount, tvRecordCountDown, viewLine, voiceRecordingView);
    }
    // getResourceName yields the full package:type/entry form, for example ending in
    // id/arrow_icon, which tells a reader more than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning a partly filled binding, so the @NonNull
    // promise on every field holds for any instance that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
