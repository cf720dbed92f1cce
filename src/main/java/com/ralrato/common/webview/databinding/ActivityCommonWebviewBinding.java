package com.ralrato.common.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.common.webview.R;

/**
 * Binding for activity_common_webview: the web page container and the title bar's right button.
 */
public final class ActivityCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvRight1;

  private ActivityCommonWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvRight1) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvRight1 = tvRight1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebviewBinding bind(@NonNull View rootView) {
    FrameLayout frameLayout = rootView.findViewById(R.id.frame_layout);
    TextView tvRight1 = rootView.findViewById(R.id.tv_right1);
    if (frameLayout == null || tvRight1 == null) {
      throw new NullPointerException("Missing required view in activity_common_webview");
    }
    return new ActivityCommonWebviewBinding((LinearLayout) rootView, frameLayout, tvRight1);
  }
}
