/*
 * Binds dialog_ai_collect_msg_detail, a ConstraintLayout root with a NestedScrollView, user and
 * agent message TextViews, chat, share and collect icons with their labels, a close icon and two
 * ConstraintLayout Group helpers. inflate loads the layout unattached, adds it to a parent on
 * request, and passes it to bind. bind resolves the eleven child ids one by one in a fixed order
 * and leaves the labeled block at the first null, then reports that id by resource name. Only a
 * fully resolved layout produces a binding, and the root is cast only in the final constructor
 * call.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class DialogAiCollectMsgDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView closeLine;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so callers can show or hide those views as one unit.
   */
  @NonNull
  public final Group groupChat;

  /**
   * The same kind of Group as groupChat, covering the views referenced under group_share.
   */
  @NonNull
  public final Group groupShare;

  @NonNull
  public final IconFontTextView iftvChat;

  @NonNull
  public final IconFontTextView iftvCollect;

  @NonNull
  public final IconFontTextView iftvShare;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAgentMsg;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUserMsg;

  /**
   * Called only from bind with eleven non-null children, so each public field is set once and is
   * never null.
   */
  private DialogAiCollectMsgDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView closeLine, @NonNull Group groupChat, @NonNull Group groupShare,
      @NonNull IconFontTextView iftvChat, @NonNull IconFontTextView iftvCollect,
      @NonNull IconFontTextView iftvShare, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAgentMsg, @NonNull TextView tvChat, @NonNull TextView tvShare,
      @NonNull TextView tvUserMsg) {
    this.rootView = rootView;
    this.closeLine = closeLine;
    this.groupChat = groupChat;
    this.groupShare = groupShare;
    this.iftvChat = iftvChat;
    this.iftvCollect = iftvCollect;
    this.iftvShare = iftvShare;
    this.scrollView = scrollView;
    this.tvAgentMsg = tvAgentMsg;
    this.tvChat = tvChat;
    this.tvShare = tvShare;
    this.tvUserMsg = tvUserMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment; the caller must add getRoot() to a hierarchy
   * before it is shown.
   */
  @NonNull
  public static DialogAiCollectMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiCollectMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai_collect_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiCollectMsgDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.close_line;
      IconFontTextView closeLine = ViewBindings.findChildViewById(rootView, id);
      if (closeLine == null) {
        break missingId;
      }

      // Groups are looked up like ordinary children, so a missing Group id fails the bind just as
      // a missing TextView would.
      id = R.id.group_chat;
      Group groupChat = ViewBindings.findChildViewById(rootView, id);
      if (groupChat == null) {
        break missingId;
      }

      id = R.id.group_share;
      Group groupShare = ViewBindings.findChildViewById(rootView, id);
      if (groupShare == null) {
        break missingId;
      }

      id = R.id.iftv_chat;
      IconFontTextView iftvChat = ViewBindings.findChildViewById(rootView, id);
      if (iftvChat == null) {
        break missingId;
      }

      id = R.id.iftv_collect;
      IconFontTextView iftvCollect = ViewBindings.findChildViewById(rootView, id);
      if (iftvCollect == null) {
        break missingId;
      }

      id = R.id.iftv_share;
      IconFontTextView iftvShare = ViewBindings.findChildViewById(rootView, id);
      if (iftvShare == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_agent_msg;
      TextView tvAgentMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentMsg == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_user_msg;
      TextView tvUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMsg == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views; a root of another type throws
      // ClassCastException here.
      return new DialogAiCollectMsgDetailBinding((ConstraintLayout) rootView, closeLine, groupChat,
          groupShare, iftvChat, iftvCollect, iftvShare, scrollView, tvAgentMsg, tvChat, tvShare,
          tvUserMsg);
    }
    // Example: with close_line and group_chat present but group_share absent, id is
    // R.id.group_share here, the message ends in id/group_share, and the eight later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
