/*
 * Binds a title-bar subtitle made of an online-status icon and online-status text. Unlike the
 * other bindings, inflate has no detached form: the layout's views are added straight into the
 * given parent. The parent itself then becomes the root that bind searches and that getRoot
 * returns.
 */
package com.renlator.timkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renlator.timkit.R;

public final class LayoutVisitorTitlebarCustomSubtitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final TextView tvOnlineStatus;

  private LayoutVisitorTitlebarCustomSubtitleBinding(@NonNull View rootView,
      @NonNull ImageView ivOnlineStatus, @NonNull TextView tvOnlineStatus) {
    this.rootView = rootView;
    this.ivOnlineStatus = ivOnlineStatus;
    this.tvOnlineStatus = tvOnlineStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitorTitlebarCustomSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are attached to it and it serves as the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the views end up inside parent. Its
    // return value is not needed, since bind searches parent.
    inflater.inflate(R.layout.layout_visitor_titlebar_custom_subtitle, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVisitorTitlebarCustomSubtitleBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_online_status;
      ImageView ivOnlineStatus = rootView.findViewById(id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = rootView.findViewById(id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      // rootView is stored as a plain View, so the root can be any container type, with none of
      // the casts found in the other bindings.
      return new LayoutVisitorTitlebarCustomSubtitleBinding(rootView, ivOnlineStatus,
          tvOnlineStatus);
    }
    // id is the ID whose lookup failed, iv_online_status first, then tv_online_status. It is
    // turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
