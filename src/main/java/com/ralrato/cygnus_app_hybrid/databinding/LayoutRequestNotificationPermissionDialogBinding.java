/*
 * Inflates or binds the layout_request_notification_permission_dialog resource and keeps typed
 * references to its root and four of its children. conNotificationWidget is not searched for: bind
 * takes the root itself as that field, so rootView and conNotificationWidget refer to the same
 * ConstraintLayout. The inflate overloads hand the inflated view to bind, which either fills every
 * field or throws, so a built binding holds no null field.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutRequestNotificationPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conNotificationWidget;

  @NonNull
  public final IconFontTextView tvHideNotificationBar;

  @NonNull
  public final TextView tvNotificationContent;

  @NonNull
  public final IconFontTextView tvNotificationLight;

  @NonNull
  public final TextView tvOpenPermission;

  private LayoutRequestNotificationPermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conNotificationWidget,
      @NonNull IconFontTextView tvHideNotificationBar,
      @NonNull TextView tvNotificationContent, @NonNull IconFontTextView tvNotificationLight,
      @NonNull TextView tvOpenPermission) {
    this.rootView = rootView;
    this.conNotificationWidget = conNotificationWidget;
    this.tvHideNotificationBar = tvHideNotificationBar;
    this.tvNotificationContent = tvNotificationContent;
    this.tvNotificationLight = tvNotificationLight;
    this.tvOpenPermission = tvOpenPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestNotificationPermissionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestNotificationPermissionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params and is told not to attach. That
    // keeps the return value the inflated root instead of the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.layout_request_notification_permission_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so callers passing true must also pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequestNotificationPermissionDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    missingId: {
      // The root itself becomes this field, so this cast runs before any id is set. A root of
      // another type throws ClassCastException instead of the missing-view error, and no resource
      // name is looked up.
      ConstraintLayout conNotificationWidget = (ConstraintLayout) rootView;

      // The first id is assigned before any break can happen, which keeps id definitely assigned
      // on every path that reaches the error message below.
      id = R.id.tv_hide_notification_bar;
      IconFontTextView tvHideNotificationBar = ViewBindings.findChildViewById(rootView, id);
      if (tvHideNotificationBar == null) {
        break missingId;
      }

      id = R.id.tv_notification_content;
      TextView tvNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationContent == null) {
        break missingId;
      }

      id = R.id.tv_notification_light;
      IconFontTextView tvNotificationLight = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationLight == null) {
        break missingId;
      }

      id = R.id.tv_open_permission;
      TextView tvOpenPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPermission == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as conNotificationWidget, so the two
      // constructor arguments are one view.
      return new LayoutRequestNotificationPermissionDialogBinding((ConstraintLayout) rootView,
          conNotificationWidget, tvHideNotificationBar, tvNotificationContent, tvNotificationLight,
          tvOpenPermission);
    }
    // Example: a root that holds the hide and content views but lacks tv_notification_light fails
    // at the third lookup. The message names tv_notification_light even if tv_open_permission is
    // missing too, because the fourth lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
