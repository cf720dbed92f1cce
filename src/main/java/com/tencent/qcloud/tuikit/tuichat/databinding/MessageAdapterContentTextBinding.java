/*
 * Binds the message_adapter_content_text layout, a FrameLayout root with a LottieAnimationView and
 * the message body TextView, to typed fields. Both inflate overloads end in bind, which checks the
 * two child IDs. bind then reuses the root as textFrame, so textFrame and getRoot() are one
 * object.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class MessageAdapterContentTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final TextView msgBodyTv;

  @NonNull
  public final FrameLayout textFrame;

  private MessageAdapterContentTextBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieLoading, @NonNull TextView msgBodyTv,
      @NonNull FrameLayout textFrame) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.msgBodyTv = msgBodyTv;
    this.textFrame = textFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but unattached, and is added only when
    // attachToParent is true. In that case the parent must be non-null.
    View root = inflater.inflate(R.layout.message_adapter_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentTextBinding bind(@NonNull View rootView) {
    int id;
    // lottie_loading is checked before msg_body_tv. If both are absent, only lottie_loading is
    // reported, because id is left at the first failed lookup.
    missingId: {
      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = (LottieAnimationView) rootView.findViewById(id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.msg_body_tv;
      TextView msgBodyTv = (TextView) rootView.findViewById(id);
      if (msgBodyTv == null) {
        break missingId;
      }

      // This field comes from the root, not from an ID lookup, so it cannot trigger the
      // missing-view error.
      FrameLayout textFrame = (FrameLayout) rootView;

      return new MessageAdapterContentTextBinding((FrameLayout) rootView, lottieLoading, msgBodyTv,
          textFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
