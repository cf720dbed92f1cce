/*
 * Binds the adapter_visitor_home_empty_container layout: a ConstraintLayout root with one
 * ImageView and two TextViews. The inflate overloads hand the inflated root to bind, which
 * resolves the three children once and throws when any is missing, so every public field is
 * non-null once built.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterVisitorHomeEmptyContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetail;

  private AdapterVisitorHomeEmptyContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContainer, @NonNull TextView tvDesc, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.ivContainer = ivContainer;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout attributes have nothing to build params from until it
   * is added to a container.
   */
  @NonNull
  public static AdapterVisitorHomeEmptyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, then adds the root only when attachToParent is true; that path needs
   * a non-null parent.
   */
  @NonNull
  public static AdapterVisitorHomeEmptyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_visitor_home_empty_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is iv_container, tv_desc, tv_detail. If the image and tv_detail are both missing, the
   * message names iv_container and the remaining lookups are skipped.
   */
  @NonNull
  public static AdapterVisitorHomeEmptyContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_container;
      ImageView ivContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      return new AdapterVisitorHomeEmptyContainerBinding((ConstraintLayout) rootView, ivContainer,
          tvDesc, tvDetail);
    }
    // Builds a message such as "Missing required view with ID: " followed by the package:id/entry
    // name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
