/*
 * Binds the message_adapter_content_audio layout to typed public fields: a FrameLayout root
 * holding the audio row, the play icon, the time text and a LottieAnimationView. inflate builds
 * the view tree and hands it to bind, which checks four child IDs in order and fails on the first
 * one absent. textFrame is not looked up but is the root itself, so textFrame and getRoot() return
 * the same object.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class MessageAdapterContentAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout audioContentLl;

  @NonNull
  public final ImageView audioPlayIv;

  @NonNull
  public final TextView audioTimeTv;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final FrameLayout textFrame;

  private MessageAdapterContentAudioBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout audioContentLl, @NonNull ImageView audioPlayIv,
      @NonNull TextView audioTimeTv, @NonNull LottieAnimationView lottieLoading,
      @NonNull FrameLayout textFrame) {
    this.rootView = rootView;
    this.audioContentLl = audioContentLl;
    this.audioPlayIv = audioPlayIv;
    this.audioTimeTv = audioTimeTv;
    this.lottieLoading = lottieLoading;
    this.textFrame = textFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach off keeps the parent's layout params and leaves the
    // addView to the flag below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.message_adapter_content_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run audio_content_ll, audio_play_iv, audio_time_tv, then lottie_loading. If
    // audio_time_tv is absent, for example, id still holds that ID when the block is left, and
    // that ID is the one reported.
    missingId: {
      id = R.id.audio_content_ll;
      LinearLayout audioContentLl = (LinearLayout) rootView.findViewById(id);
      if (audioContentLl == null) {
        break missingId;
      }

      id = R.id.audio_play_iv;
      ImageView audioPlayIv = (ImageView) rootView.findViewById(id);
      if (audioPlayIv == null) {
        break missingId;
      }

      id = R.id.audio_time_tv;
      TextView audioTimeTv = (TextView) rootView.findViewById(id);
      if (audioTimeTv == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = (LottieAnimationView) rootView.findViewById(id);
      if (lottieLoading == null) {
        break missingId;
      }

      // There is no ID check here because the root, cast to FrameLayout, is reused, so this field
      // can never be missing.
      FrameLayout textFrame = (FrameLayout) rootView;

      return new MessageAdapterContentAudioBinding((FrameLayout) rootView, audioContentLl,
          audioPlayIv, audioTimeTv, lottieLoading, textFrame);
    }
    // Turns the numeric ID into its resource name so the exception text says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
