/*
 * Binds the share dialog layout to typed fields. inflate builds the tree from
 * R.layout.dialog_share_layout and passes its root to bind. bind finds the cancel button, the tip
 * image and three LinearLayout rows by id and stores them with the ConstraintLayout root. Both
 * entry points end in bind, so a tree missing any of these five ids fails the same way, with a
 * NullPointerException naming the first absent one.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.cygnus_app_hybrid.R;

public final class DialogShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RenlatorButton gbCancel;

  @NonNull
  public final ImageView ivFirstTip;

  @NonNull
  public final LinearLayout llMoments;

  @NonNull
  public final LinearLayout llRedbook;

  @NonNull
  public final LinearLayout llWechat;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private DialogShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RenlatorButton gbCancel, @NonNull ImageView ivFirstTip, @NonNull LinearLayout llMoments,
      @NonNull LinearLayout llRedbook, @NonNull LinearLayout llWechat) {
    this.rootView = rootView;
    this.gbCancel = gbCancel;
    this.ivFirstTip = ivFirstTip;
    this.llMoments = llMoments;
    this.llRedbook = llRedbook;
    this.llWechat = llWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root, so its layout size
    // attributes apply only once a container assigns params when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than the
    // parent; parent is still used to build the root's LayoutParams. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.gb_cancel;
      RenlatorButton gbCancel = ViewBindings.findChildViewById(rootView, id);
      if (gbCancel == null) {
        break missingId;
      }

      id = R.id.iv_first_tip;
      ImageView ivFirstTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstTip == null) {
        break missingId;
      }

      id = R.id.ll_moments;
      LinearLayout llMoments = ViewBindings.findChildViewById(rootView, id);
      if (llMoments == null) {
        break missingId;
      }

      id = R.id.ll_redbook;
      LinearLayout llRedbook = ViewBindings.findChildViewById(rootView, id);
      if (llRedbook == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a
      // ConstraintLayout gets past every id check and then throws ClassCastException here.
      return new DialogShareLayoutBinding((ConstraintLayout) rootView, gbCancel, ivFirstTip,
          llMoments, llRedbook, llWechat);
    }
    // Only the first missing id is reported, named by its resource entry, e.g.
    // "com.ralrato.cygnus_app_hybrid:id/ll_redbook".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
