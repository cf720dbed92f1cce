/*
 * Binds the video chat tips layout, whose LinearLayout root holds a FrameLayout and a title bar.
 * inflate produces the root, and bind looks up those two children by id, throwing with the missing
 * id's name if either is absent.
 */
package com.ralrato.rtc.trtc_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.widget.RenlatorTitleBar;
import com.ralrato.rtc.trtc_manager.R;

/**
 * Holds three final references set by the private constructor and no other state.
 */
public final class ActivityVideoChatTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RenlatorTitleBar titleBarRoot;

  private ActivityVideoChatTipsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull RenlatorTitleBar titleBarRoot) {
    this.rootView = rootView;
    this.frame = frame;
    this.titleBarRoot = titleBarRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoChatTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the new root, not parent, comes back for bind; parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityVideoChatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_chat_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChatTipsBinding bind(@NonNull View rootView) {
    int id;
    // frame is checked before title_bar_root, so if both are missing the error names frame.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.title_bar_root;
      RenlatorTitleBar titleBarRoot = rootView.findViewById(id);
      if (titleBarRoot == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new ActivityVideoChatTipsBinding((LinearLayout) rootView, frame, titleBarRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
