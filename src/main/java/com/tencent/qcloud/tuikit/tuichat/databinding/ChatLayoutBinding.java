/*
 * Holds typed references to the views of the chat_layout resource, whose root is a RelativeLayout.
 * Callers get an instance from inflate, which inflates that layout and hands its root to bind, or
 * they call bind on a root they already have. bind looks up twenty-three child views by ID and
 * passes them, with the root, to the private constructor. All fields are final, and getRoot
 * returns the same root that bind received, so every field points into that one view tree.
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

public final class ChatLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; it is private and reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null once the constructor runs, because bind reaches the
   * constructor only after every lookup has succeeded.
   */
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final FrameLayout bottomCustomLayout;

  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final NoticeLayout chatGroupApplyLayout;

  @NonNull
  public final NoticeLayout chatNoticeLayout;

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

  @NonNull
  public final InputView chatInputLayout;

  @NonNull
  public final MessageRecyclerView chatMessageLayout;

  @NonNull
  public final TitleBarLayout chatTitleBar;

  /**
   * Parameters follow the order in which bind looks up the IDs, not the order in which the fields
   * are declared. Several share a type: five LinearLayouts, four FrameLayouts and four TextViews.
   * A swapped argument in the call from bind would still compile but would point a field at the
   * wrong view.
   */
  private ChatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull FrameLayout bottomCustomLayout, @NonNull FrameLayout bottomFrameLayout,
      @NonNull NoticeLayout chatGroupApplyLayout, @NonNull InputView chatInputLayout,
      @NonNull MessageRecyclerView chatMessageLayout, @NonNull NoticeLayout chatNoticeLayout,
      @NonNull TitleBarLayout chatTitleBar, @NonNull FrameLayout customLayout,
      @NonNull LinearLayout deleteButton, @NonNull LinearLayout forwardLayout,
      @NonNull LinearLayout forwardMergeButton, @NonNull LinearLayout forwardOneByOneButton,
      @NonNull FrameLayout frameBottomFloatLayout, @NonNull TextView jumpMessageContent,
      @NonNull LinearLayout jumpMessageLayout, @NonNull NotificationListView notificationListView,
      @NonNull ImageView recordingIcon, @NonNull TextView recordingTips,
      @NonNull TextView tvLimitMessageCount, @NonNull TextView tvRecordCountDown,
      @NonNull View viewLine, @NonNull RelativeLayout voiceRecordingView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.bottomCustomLayout = bottomCustomLayout;
    this.bottomFrameLayout = bottomFrameLayout;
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
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not build layout parameters for the root, so a caller
    // that adds this root somewhere must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout parameters from its
    // attributes. Attaching is always false here and is done by addView below, so the view
    // returned is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.chat_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and that contains all twenty-three IDs.
   * findViewById searches the root and its descendants, so the views may sit at any depth.
   */
  @NonNull
  public static ChatLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block at the first one missing.
    int id;
    // id is overwritten before each lookup so that, when a break leaves the block, it still holds
    // the failing ID. For example, if chat_input_layout is absent, the first four lookups pass, id
    // is last set to R.id.chat_input_layout, and the exception names that resource.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.bottom_custom_layout;
      FrameLayout bottomCustomLayout = rootView.findViewById(id);
      if (bottomCustomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_frame_layout;
      FrameLayout bottomFrameLayout = rootView.findViewById(id);
      if (bottomFrameLayout == null) {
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

      // Reached only when all twenty-three lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a RelativeLayout, and that check happens only after
      // every lookup has passed.
      return new ChatLayoutBinding((RelativeLayout) rootView, arrowIcon, bottomCustomLayout,
          bottomFrameLayout, chatGroupApplyLayout, chatInputLayout, chatMessageLayout,
          chatNoticeLayout, chatTitleBar, customLayout, deleteButton, forwardLayout,
          forwardMergeButton, forwardOneByOneButton, frameBottomFloatLayout, jumpMessageContent,
          jumpMessageLayout, notificationListView, recordingIcon, recordingTips,
          tvLimitMessageCount, tvRecordCountDown, viewLine, voiceRecordingView);
    }
    // Runs only after a break. The resource name is used so the message shows the ID in
    // package:type/entry form rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means no instance ever exists with a null
    // public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
