/*
 * Binds the room_notification_view_plan_finish_msg_num layout, whose LinearLayout root is also
 * exposed as llRenewalGuide. The two TextViews are found by id inside it. The inflate overloads
 * create the tree, optionally attach it to a parent, and call bind. bind builds the instance only
 * when both text views exist, and otherwise throws a NullPointerException naming the missing id.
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

public final class RoomNotificationViewPlanFinishMsgNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRenewalGuide;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvRenewalAction;

  private RoomNotificationViewPlanFinishMsgNumBinding(@NonNull LinearLayout rootView,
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
  public static RoomNotificationViewPlanFinishMsgNumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomNotificationViewPlanFinishMsgNumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only lends layout params; addView attaches the root and
    // throws when asked to attach to a null parent.
    View root = inflater.inflate(R.layout.room_notification_view_plan_finish_msg_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomNotificationViewPlanFinishMsgNumBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's resource id.
    int id;
    // If tv_event_title is missing, the block is left with that id and tv_renewal_action is never
    // looked up.
    missingId: {
      // The root is cast before any id is set, so a wrong root type throws ClassCastException
      // rather than the missing-view error; this field and rootView are one object.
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

      return new RoomNotificationViewPlanFinishMsgNumBinding((LinearLayout) rootView, llRenewalGuide,
          tvEventTitle, tvRenewalAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
