/*
 * Inflates or binds the layout_visitor_consult_room_base resource and keeps typed references to
 * its root and six child views. clConversation is not looked up: bind uses the root itself for it,
 * so rootView and clConversation are the same ConstraintLayout. The inflate overloads call bind,
 * which runs six lookups in order and throws at the first miss, so a built binding has no null
 * field.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutVisitorConsultRoomBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConversation;

  @NonNull
  public final ShapeableImageView ivRoomBasePhoto;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvRoomMsg;

  @NonNull
  public final TextView tvRoomMsgTime;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomRole;

  private LayoutVisitorConsultRoomBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConversation, @NonNull ShapeableImageView ivRoomBasePhoto,
      @NonNull TextView tvMsgCount, @NonNull TextView tvRoomMsg, @NonNull TextView tvRoomMsgTime,
      @NonNull TextView tvRoomName, @NonNull TextView tvRoomRole) {
    this.rootView = rootView;
    this.clConversation = clConversation;
    this.ivRoomBasePhoto = ivRoomBasePhoto;
    this.tvMsgCount = tvMsgCount;
    this.tvRoomMsg = tvRoomMsg;
    this.tvRoomMsgTime = tvRoomMsgTime;
    this.tvRoomName = tvRoomName;
    this.tvRoomRole = tvRoomRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitorConsultRoomBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitorConsultRoomBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching by hand afterwards keeps the return value
    // the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.layout_visitor_consult_room_base, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitorConsultRoomBaseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    missingId: {
      // Because the root is reused here, this cast comes before any id is assigned. A root of
      // another type throws ClassCastException, and no resource name is looked up for the message.
      ConstraintLayout clConversation = (ConstraintLayout) rootView;

      // id is set before the first possible break, so it is definitely assigned whenever the error
      // path below runs.
      id = R.id.iv_room_base_photo;
      // The lookup covers only descendants of rootView, and the assignment casts to
      // ShapeableImageView, so a view of another class under this id throws ClassCastException
      // here.
      ShapeableImageView ivRoomBasePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBasePhoto == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_room_msg;
      TextView tvRoomMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMsg == null) {
        break missingId;
      }

      id = R.id.tv_room_msg_time;
      TextView tvRoomMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_role;
      TextView tvRoomRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomRole == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as clConversation, so both fields refer to one
      // view object.
      return new LayoutVisitorConsultRoomBaseBinding((ConstraintLayout) rootView, clConversation,
          ivRoomBasePhoto, tvMsgCount, tvRoomMsg, tvRoomMsgTime, tvRoomName, tvRoomRole);
    }
    // Example: with the photo and tv_msg_count present but tv_room_msg absent, bind stops at the
    // third lookup and the message names tv_room_msg. The remaining three ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
