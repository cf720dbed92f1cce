/*
 * Binds the message_adapter_content_image layout, a ConstraintLayout root with a
 * ShapeableImageView and a LightGradientView, to typed fields. Callers either inflate or bind an
 * existing view. Either way they get back an object whose fields and getRoot() all point into that
 * one view tree.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrato.baselib.widget.LightGradientView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class MessageAdapterContentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView contentImageIv;

  @NonNull
  public final LightGradientView lightGradientView;

  private MessageAdapterContentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView contentImageIv, @NonNull LightGradientView lightGradientView) {
    this.rootView = rootView;
    this.contentImageIv = contentImageIv;
    this.lightGradientView = lightGradientView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching waits for the flag
    // below. A true flag needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.message_adapter_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentImageBinding bind(@NonNull View rootView) {
    int id;
    // Both children must be found under rootView. content_image_iv is checked before
    // lightGradientView, and whichever lookup fails first leaves its ID in id for the message
    // below.
    missingId: {
      id = R.id.content_image_iv;
      ShapeableImageView contentImageIv = (ShapeableImageView) rootView.findViewById(id);
      if (contentImageIv == null) {
        break missingId;
      }

      id = R.id.lightGradientView;
      LightGradientView lightGradientView = (LightGradientView) rootView.findViewById(id);
      if (lightGradientView == null) {
        break missingId;
      }

      return new MessageAdapterContentImageBinding((ConstraintLayout) rootView, contentImageIv,
          lightGradientView);
    }
    // Maps the failed ID back to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
