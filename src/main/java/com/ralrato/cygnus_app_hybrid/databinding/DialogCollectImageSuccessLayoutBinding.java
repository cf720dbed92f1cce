/*
 * Holds typed references to the views of the dialog_collect_image_success_layout layout, whose
 * root must be a LinearLayout. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up the five required children by id in a fixed order and creates the holder only when
 * every one is found. The fields are set once in the private constructor, and getRoot returns the
 * same root view that was bound.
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

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class DialogCollectImageSuccessLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RenlatorButton btnPrimary;

  @NonNull
  public final RenlatorButton btnSecondary;

  @NonNull
  public final IconFontTextView ivIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogCollectImageSuccessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RenlatorButton btnPrimary, @NonNull RenlatorButton btnSecondary,
      @NonNull IconFontTextView ivIcon, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectImageSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached, and the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectImageSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only lets the inflater build matching layout
    // parameters, and attaching happens explicitly below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_collect_image_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectImageSuccessLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // For example, if btn_primary is found but btn_secondary is not, the message names
      // btn_secondary.
      id = R.id.btn_primary;
      RenlatorButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      RenlatorButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      IconFontTextView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new DialogCollectImageSuccessLayoutBinding((LinearLayout) rootView, btnPrimary,
          btnSecondary, ivIcon, tvSubtitle, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
