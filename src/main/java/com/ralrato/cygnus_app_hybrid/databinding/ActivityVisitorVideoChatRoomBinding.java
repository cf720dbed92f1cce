/*
 * Binds the video chat room layout: it inflates the tree, looks up the thirteen child views the
 * code requires by id, and holds them as fields next to the root. Callers use inflate to create
 * the view tree, or bind when the tree already exists. Both paths end in bind, which either
 * returns a complete binding or throws, so every public field is non-null once an instance exists.
 * The root is reached through getRoot.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.DragFrameLayout;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * Binding for activity_visitor_video_chat_room.
 */
public final class ActivityVisitorVideoChatRoomBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot; it is typed ConstraintLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conControllerViews;

  /**
   * The view found under frame_layout_local must be a DragFrameLayout or a subclass, otherwise the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final DragFrameLayout frameLayoutLocal;

  @NonNull
  public final FrameLayout frameyoutRemoteUser;

  @NonNull
  public final IconFontTextView iftCameraWarn;

  @NonNull
  public final IconFontTextView tvCloseCamera;

  @NonNull
  public final IconFontTextView tvCloseStream;

  @NonNull
  public final TextView tvCloseStream2;

  @NonNull
  public final IconFontTextView tvExit;

  @NonNull
  public final IconFontTextView tvQuiet;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final IconFontTextView tvSwitchBeauty;

  @NonNull
  public final IconFontTextView tvSwitchCamera;

  @NonNull
  public final IconFontTextView tvSwitchSpeaker;

  /**
   * Private, so instances come only from bind, which has already checked every view; the
   * constructor only stores them.
   */
  private ActivityVisitorVideoChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conControllerViews, @NonNull DragFrameLayout frameLayoutLocal,
      @NonNull FrameLayout frameyoutRemoteUser, @NonNull IconFontTextView iftCameraWarn,
      @NonNull IconFontTextView tvCloseCamera, @NonNull IconFontTextView tvCloseStream,
      @NonNull TextView tvCloseStream2, @NonNull IconFontTextView tvExit,
      @NonNull IconFontTextView tvQuiet, @NonNull TextView tvStatus,
      @NonNull IconFontTextView tvSwitchBeauty, @NonNull IconFontTextView tvSwitchCamera,
      @NonNull IconFontTextView tvSwitchSpeaker) {
    this.rootView = rootView;
    this.conControllerViews = conControllerViews;
    this.frameLayoutLocal = frameLayoutLocal;
    this.frameyoutRemoteUser = frameyoutRemoteUser;
    this.iftCameraWarn = iftCameraWarn;
    this.tvCloseCamera = tvCloseCamera;
    this.tvCloseStream = tvCloseStream;
    this.tvCloseStream2 = tvCloseStream2;
    this.tvExit = tvExit;
    this.tvQuiet = tvQuiet;
    this.tvStatus = tvStatus;
    this.tvSwitchBeauty = tvSwitchBeauty;
    this.tvSwitchCamera = tvSwitchCamera;
    this.tvSwitchSpeaker = tvSwitchSpeaker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorVideoChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorVideoChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build the root's layout params while
    // the call still returns the root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_visitor_video_chat_room, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorVideoChatRoomBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: each lookup searches below rootView by id, in the order written here, and the
    // first null breaks out and skips the constructor. For example, if tv_exit is missing, the
    // views after it are never searched and the error names tv_exit.
    missingId: {
      id = R.id.con_controller_views;
      ConstraintLayout conControllerViews = ViewBindings.findChildViewById(rootView, id);
      if (conControllerViews == null) {
        break missingId;
      }

      id = R.id.frame_layout_local;
      DragFrameLayout frameLayoutLocal = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLocal == null) {
        break missingId;
      }

      id = R.id.frameyout_remote_user;
      FrameLayout frameyoutRemoteUser = ViewBindings.findChildViewById(rootView, id);
      if (frameyoutRemoteUser == null) {
        break missingId;
      }

      id = R.id.ift_camera_warn;
      IconFontTextView iftCameraWarn = ViewBindings.findChildViewById(rootView, id);
      if (iftCameraWarn == null) {
        break missingId;
      }

      id = R.id.tv_close_camera;
      IconFontTextView tvCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseCamera == null) {
        break missingId;
      }

      id = R.id.tv_close_stream;
      IconFontTextView tvCloseStream = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseStream == null) {
        break missingId;
      }

      id = R.id.tv_close_stream2;
      TextView tvCloseStream2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseStream2 == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      IconFontTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_quiet;
      IconFontTextView tvQuiet = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiet == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_switch_beauty;
      IconFontTextView tvSwitchBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBeauty == null) {
        break missingId;
      }

      id = R.id.tv_switch_camera;
      IconFontTextView tvSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCamera == null) {
        break missingId;
      }

      id = R.id.tv_switch_speaker;
      IconFontTextView tvSwitchSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchSpeaker == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the root itself to be
      // a ConstraintLayout.
      return new ActivityVisitorVideoChatRoomBinding((ConstraintLayout) rootView,
          conControllerViews, frameLayoutLocal, frameyoutRemoteUser, iftCameraWarn, tvCloseCamera,
          tvCloseStream, tvCloseStream2, tvExit, tvQuiet, tvStatus, tvSwitchBeauty, tvSwitchCamera,
          tvSwitchSpeaker);
    }
    // getResourceName turns the id into its package:type/name form for the message; an id with no
    // resource name makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
