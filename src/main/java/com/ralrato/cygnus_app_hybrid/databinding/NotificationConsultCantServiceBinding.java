/*
 * Inflates or wraps the notification_consult_cant_service layout and exposes its views as typed
 * final fields. The inflate overloads turn the layout into a view tree, add it to a parent if
 * asked, and pass it to bind. bind finds each required child by id and builds the instance through
 * the private constructor, so a returned binding has no null field. The root LinearLayout is also
 * stored as llNotification, so both fields point at one object.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class NotificationConsultCantServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontTextView itvScheduleType;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final TextView tvEventTitle;

  private NotificationConsultCantServiceBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView itvScheduleType, @NonNull LinearLayout llNotification,
      @NonNull TextView tvEventTitle) {
    this.rootView = rootView;
    this.itvScheduleType = itvScheduleType;
    this.llNotification = llNotification;
    this.tvEventTitle = tvEventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationConsultCantServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root takes no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationConsultCantServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, and a given parent only supplies
    // layout params; attaching is done once by addView below, which throws a NullPointerException
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.notification_consult_cant_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationConsultCantServiceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's resource id.
    int id;
    // Lookups run in a fixed order and the first failure breaks out at once, so later views are
    // never searched; a missing title gives a message ending in package:id/tv_event_title.
    missingId: {
      id = R.id.itv_schedule_type;
      IconFontTextView itvScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (itvScheduleType == null) {
        break missingId;
      }

      // The root itself is the notification container, so it is cast rather than searched; a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout llNotification = (LinearLayout) rootView;

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      return new NotificationConsultCantServiceBinding((LinearLayout) rootView, itvScheduleType,
          llNotification, tvEventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
