/*
 * Gives typed, final references to the seventeen child views of the video chat room layout plus
 * its FrameLayout root. inflate builds the layout and passes the root to bind. bind finds each
 * child by id in declaration order, and the first miss ends the search with a NullPointerException
 * carrying that id's resource name. Nothing is cached between calls: each bind does a fresh set of
 * lookups and returns a new object.
 */
package com.ralrato.rtc.trtc_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.widget.DragFrameLayout;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.rtc.trtc_manager.R;

/**
 * A binding holds only view references, with no other state; getRoot returns the FrameLayout that
 * bind was given.
 */
public final class ActivityVideoChatRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conControllerViews;

  /**
   * Typed as DragFrameLayout from the shared widget library, so the view with id frameLayout_local
   * must be that class or a subclass. Otherwise the assignment from findViewById in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final DragFrameLayout frameLayoutLocal;

  /**
   * A plain FrameLayout, unlike frameLayoutLocal; bind reads it from the frameyout_remoteUser id.
   */
  @NonNull
  public final FrameLayout frameyoutRemoteUser;

  @NonNull
  public final IconFontTextView iftCameraWarn;

  /**
   * Several controls come in pairs of an IconFontTextView and a TextView, such as tvCloseCamera
   * and tvCloseCamera2. Each half has its own id, so both must be present for bind to succeed.
   */
  @NonNull
  public final IconFontTextView tvCloseCamera;

  @NonNull
  public final TextView tvCloseCamera2;

  @NonNull
  public final IconFontTextView tvCloseStream;

  @NonNull
  public final TextView tvCloseStream2;

  @NonNull
  public final IconFontTextView tvExit;

  @NonNull
  public final TextView tvNetworkStatus;

  @NonNull
  public final IconFontTextView tvQuiet;

  @NonNull
  public final TextView tvQuiet2;

  @NonNull
  public final IconFontTextView tvScreenOrientation;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final IconFontTextView tvSwitchBeauty;

  @NonNull
  public final IconFontTextView tvSwitchCamera;

  @NonNull
  public final IconFontTextView tvSwitchSpeaker;

  /**
   * The eighteen parameters follow the order of bind's return statement. Many are IconFontTextView
   * or TextView, so swapped arguments would compile and silently bind the wrong views.
   */
  private ActivityVideoChatRoomBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout conControllerViews,
      @NonNull DragFrameLayout frameLayoutLocal, @NonNull FrameLayout frameyoutRemoteUser,
      @NonNull IconFontTextView iftCameraWarn, @NonNull IconFontTextView tvCloseCamera,
      @NonNull TextView tvCloseCamera2, @NonNull IconFontTextView tvCloseStream,
      @NonNull TextView tvCloseStream2, @NonNull IconFontTextView tvExit,
      @NonNull TextView tvNetworkStatus, @NonNull IconFontTextView tvQuiet,
      @NonNull TextView tvQuiet2, @NonNull IconFontTextView tvScreenOrientation,
      @NonNull TextView tvStatus, @NonNull IconFontTextView tvSwitchBeauty,
      @NonNull IconFontTextView tvSwitchCamera, @NonNull IconFontTextView tvSwitchSpeaker) {
    this.rootView = rootView;
    this.conControllerViews = conControllerViews;
    this.frameLayoutLocal = frameLayoutLocal;
    this.frameyoutRemoteUser = frameyoutRemoteUser;
    this.iftCameraWarn = iftCameraWarn;
    this.tvCloseCamera = tvCloseCamera;
    this.tvCloseCamera2 = tvCloseCamera2;
    this.tvCloseStream = tvCloseStream;
    this.tvCloseStream2 = tvCloseStream2;
    this.tvExit = tvExit;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvQuiet = tvQuiet;
    this.tvQuiet2 = tvQuiet2;
    this.tvScreenOrientation = tvScreenOrientation;
    this.tvStatus = tvStatus;
    this.tvSwitchBeauty = tvSwitchBeauty;
    this.tvSwitchCamera = tvSwitchCamera;
    this.tvSwitchSpeaker = tvSwitchSpeaker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so the inflater returns the new root rather than parent. With
   * attachToParent true the root is then added via addView, and parent must be non-null or that
   * call throws NullPointerException.
   */
  @NonNull
  public static ActivityVideoChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChatRoomBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after the block can name it.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path. For
    // instance, a layout that lacks both tv_status and tv_exit reports tv_exit, since tv_exit is
    // looked up earlier.
    missingId: {
      id = R.id.con_controller_views;
      ConstraintLayout conControllerViews = rootView.findViewById(id);
      if (conControllerViews == null) {
        break missingId;
      }

      id = R.id.frameLayout_local;
      DragFrameLayout frameLayoutLocal = rootView.findViewById(id);
      if (frameLayoutLocal == null) {
        break missingId;
      }

      id = R.id.frameyout_remoteUser;
      FrameLayout frameyoutRemoteUser = rootView.findViewById(id);
      if (frameyoutRemoteUser == null) {
        break missingId;
      }

      id = R.id.ift_camera_warn;
      IconFontTextView iftCameraWarn = rootView.findViewById(id);
      if (iftCameraWarn == null) {
        break missingId;
      }

      id = R.id.tv_close_camera;
      IconFontTextView tvCloseCamera = rootView.findViewById(id);
      if (tvCloseCamera == null) {
        break missingId;
      }

      id = R.id.tv_close_camera_2;
      TextView tvCloseCamera2 = rootView.findViewById(id);
      if (tvCloseCamera2 == null) {
        break missingId;
      }

      id = R.id.tv_close_stream;
      IconFontTextView tvCloseStream = rootView.findViewById(id);
      if (tvCloseStream == null) {
        break missingId;
      }

      id = R.id.tv_close_stream_2;
      TextView tvCloseStream2 = rootView.findViewById(id);
      if (tvCloseStream2 == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      IconFontTextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_network_status;
      TextView tvNetworkStatus = rootView.findViewById(id);
      if (tvNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tv_quiet;
      IconFontTextView tvQuiet = rootView.findViewById(id);
      if (tvQuiet == null) {
        break missingId;
      }

      id = R.id.tv_quiet_2;
      TextView tvQuiet2 = rootView.findViewById(id);
      if (tvQuiet2 == null) {
        break missingId;
      }

      id = R.id.tv_screen_orientation;
      IconFontTextView tvScreenOrientation = rootView.findViewById(id);
      if (tvScreenOrientation == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_switch_beauty;
      IconFontTextView tvSwitchBeauty = rootView.findViewById(id);
      if (tvSwitchBeauty == null) {
        break missingId;
      }

      id = R.id.tv_switch_camera;
      IconFontTextView tvSwitchCamera = rootView.findViewById(id);
      if (tvSwitchCamera == null) {
        break missingId;
      }

      id = R.id.tv_switch_speaker;
      IconFontTextView tvSwitchSpeaker = rootView.findViewById(id);
      if (tvSwitchSpeaker == null) {
        break missingId;
      }

      // Only here are all seventeen lookups known to be non-null; the root cast requires the
      // layout's top element to be a FrameLayout.
      return new ActivityVideoChatRoomBinding((FrameLayout) rootView, conControllerViews,
          frameLayoutLocal, frameyoutRemoteUser, iftCameraWarn, tvCloseCamera, tvCloseCamera2,
          tvCloseStream, tvCloseStream2, tvExit, tvNetworkStatus, tvQuiet, tvQuiet2,
          tvScreenOrientation, tvStatus, tvSwitchBeauty, tvSwitchCamera, tvSwitchSpeaker);
    }
    // Builds the message from the resource name instead of the raw integer, so the error names the
    // missing id directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
