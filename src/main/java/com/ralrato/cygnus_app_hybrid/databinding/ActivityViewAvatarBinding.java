/*
 * Binds the activity_view_avatar layout, resolving an AppCompatTextView btn_edit_avatar and an
 * AppCompatImageView iv_avatar under a ConstraintLayout root. inflate creates the tree and passes
 * it to bind, which checks the two IDs in order and either returns a binding holding both or
 * throws naming the missing one.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityViewAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnEditAvatar;

  @NonNull
  public final AppCompatImageView ivAvatar;

  private ActivityViewAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnEditAvatar, @NonNull AppCompatImageView ivAvatar) {
    this.rootView = rootView;
    this.btnEditAvatar = btnEditAvatar;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is handled below.
    View root = inflater.inflate(R.layout.activity_view_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAvatarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID kept for the error below.
    int id;
    missingId: {
      // btn_edit_avatar is checked first, so when both views are absent the error names
      // btn_edit_avatar.
      id = R.id.btn_edit_avatar;
      AppCompatTextView btnEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new ActivityViewAvatarBinding((ConstraintLayout) rootView, btnEditAvatar, ivAvatar);
    }
    // getResourceName turns the int ID into its package:type/entry name, making the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
