/*
 * Binds the message_adapter_content_video layout, a RelativeLayout root with a ShapeableImageView,
 * a duration TextView and a play ImageView, to typed fields. inflate builds the tree, and bind
 * resolves the three IDs in order. The binding is built only when all three exist.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class MessageAdapterContentVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView contentImageIv;

  @NonNull
  public final TextView videoDurationTv;

  @NonNull
  public final ImageView videoPlayBtn;

  private MessageAdapterContentVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView contentImageIv, @NonNull TextView videoDurationTv,
      @NonNull ImageView videoPlayBtn) {
    this.rootView = rootView;
    this.contentImageIv = contentImageIv;
    this.videoDurationTv = videoDurationTv;
    this.videoPlayBtn = videoPlayBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while attaching is left to the flag. A true flag
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.message_adapter_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentVideoBinding bind(@NonNull View rootView) {
    int id;
    // content_image_iv is the same ID name the image layout uses, but the lookup is scoped to this
    // rootView, so each layout resolves its own instance. Checks run content_image_iv,
    // video_duration_tv, then video_play_btn, and the first absent one is reported.
    missingId: {
      id = R.id.content_image_iv;
      ShapeableImageView contentImageIv = (ShapeableImageView) rootView.findViewById(id);
      if (contentImageIv == null) {
        break missingId;
      }

      id = R.id.video_duration_tv;
      TextView videoDurationTv = (TextView) rootView.findViewById(id);
      if (videoDurationTv == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      ImageView videoPlayBtn = (ImageView) rootView.findViewById(id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      // The unchecked cast means a root of another type fails with ClassCastException, not the
      // missing-view message.
      return new MessageAdapterContentVideoBinding((RelativeLayout) rootView, contentImageIv,
          videoDurationTv, videoPlayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
