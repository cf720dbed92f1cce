/*
 * Wraps the inflated renlator_custom_message_divider_line layout and exposes only its LinearLayout
 * root through getRoot; bind checks for null and casts, with no child lookups.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Binding for renlator_custom_message_divider_line with no named child views. It only exposes the
 * inflated root.
 */
public final class RenlatorCustomMessageDividerLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RenlatorCustomMessageDividerLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenlatorCustomMessageDividerLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenlatorCustomMessageDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. When attaching is requested, addView does
    // it, so bind receives the layout root and not parent.
    View root = inflater.inflate(R.layout.renlator_custom_message_divider_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenlatorCustomMessageDividerLineBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding from being built with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RenlatorCustomMessageDividerLineBinding((LinearLayout) rootView);
  }
}
