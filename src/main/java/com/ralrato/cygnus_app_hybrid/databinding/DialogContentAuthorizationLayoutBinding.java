/*
 * Holds typed references to the seven required views of dialog_content_authorization_layout, whose
 * root must be a ConstraintLayout. The inflate overloads inflate that layout and defer to bind.
 * bind searches for each child by id in declaration order and either builds the holder or throws,
 * naming the first id it could not find. All fields are final and assigned once, so a holder
 * always refers to a single view tree.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class DialogContentAuthorizationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RenlatorButton gbNavigation;

  @NonNull
  public final RenlatorButton gbPositive;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so those views
   * can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupSkip;

  @NonNull
  public final IconFontTextView iftvArrow;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContentProtocol;

  private DialogContentAuthorizationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RenlatorButton gbNavigation, @NonNull RenlatorButton gbPositive,
      @NonNull Group groupSkip, @NonNull IconFontTextView iftvArrow, @NonNull ImageView ivCenter,
      @NonNull TextView tvAction, @NonNull TextView tvContentProtocol) {
    this.rootView = rootView;
    this.gbNavigation = gbNavigation;
    this.gbPositive = gbPositive;
    this.groupSkip = groupSkip;
    this.iftvArrow = iftvArrow;
    this.ivCenter = ivCenter;
    this.tvAction = tvAction;
    this.tvContentProtocol = tvContentProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentAuthorizationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is returned detached, and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentAuthorizationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent only supplies layout parameters, and adding
    // to it happens next, only on request. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_content_authorization_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentAuthorizationLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both gb_positive and iv_center
      // are absent, only gb_positive appears in the exception.
      id = R.id.gb_navigation;
      RenlatorButton gbNavigation = ViewBindings.findChildViewById(rootView, id);
      if (gbNavigation == null) {
        break missingId;
      }

      id = R.id.gb_positive;
      RenlatorButton gbPositive = ViewBindings.findChildViewById(rootView, id);
      if (gbPositive == null) {
        break missingId;
      }

      id = R.id.group_skip;
      // The Group must be present as a child like any other view, even though the holder uses it
      // only to reach its referenced views.
      Group groupSkip = ViewBindings.findChildViewById(rootView, id);
      if (groupSkip == null) {
        break missingId;
      }

      id = R.id.iftv_arrow;
      IconFontTextView iftvArrow = ViewBindings.findChildViewById(rootView, id);
      if (iftvArrow == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content_protocol;
      TextView tvContentProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProtocol == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and ClassCastException results
      // otherwise. The arguments must follow the constructor's parameter order.
      return new DialogContentAuthorizationLayoutBinding((ConstraintLayout) rootView, gbNavigation,
          gbPositive, groupSkip, iftvArrow, ivCenter, tvAction, tvContentProtocol);
    }
    // id still holds the last attempted lookup, which is the one that returned null. It is turned
    // into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
