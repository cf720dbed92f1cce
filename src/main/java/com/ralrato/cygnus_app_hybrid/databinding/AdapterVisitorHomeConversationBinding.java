/*
 * Wraps the adapter_visitor_home_conversation layout and exposes only its LinearLayout root; no
 * child views are bound.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterVisitorHomeConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterVisitorHomeConversationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVisitorHomeConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; the root is added to it only when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static AdapterVisitorHomeConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_visitor_home_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVisitorHomeConversationBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the annotation is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    return new AdapterVisitorHomeConversationBinding((LinearLayout) rootView);
  }
}
