/*
 * Wraps a layout whose root is itself a TextView, inflated from widget_assistant_menu_item_layout.
 * The binding therefore has no child fields, and getRoot returns that TextView.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

public final class WidgetAssistantMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WidgetAssistantMenuItemLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAssistantMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAssistantMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching happens below on request. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_assistant_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAssistantMenuItemLayoutBinding bind(@NonNull View rootView) {
    // This is the only null guard, since the cast below accepts null and would store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetAssistantMenuItemLayoutBinding((TextView) rootView);
  }
}
