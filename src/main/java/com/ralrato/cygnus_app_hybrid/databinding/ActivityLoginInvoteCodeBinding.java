/*
 * Binds the activity_login_invote_code layout: a ConstraintLayout root with a TipEditText, a
 * LinearLayout, two TextViews and a RenlatorButton. inflate creates the hierarchy and passes it to
 * bind. bind resolves the five ids in a fixed order and constructs the binding only when all are
 * present, otherwise throwing with the first missing id.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.baselib.widget.input.TipEditText;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityLoginInvoteCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TipEditText etInvoteCode;

  /**
   * Typed LinearLayout, so only that class or a subclass is accepted under ll_wechat.
   */
  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvDeter;

  @NonNull
  public final TextView tvHello;

  /**
   * Typed RenlatorButton despite the tv prefix. The view under this id must be assignable to
   * RenlatorButton or the lookup throws ClassCastException.
   */
  @NonNull
  public final RenlatorButton tvNoInvoteCode;

  private ActivityLoginInvoteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TipEditText etInvoteCode, @NonNull LinearLayout llWechat, @NonNull TextView tvDeter,
      @NonNull TextView tvHello, @NonNull RenlatorButton tvNoInvoteCode) {
    this.rootView = rootView;
    this.etInvoteCode = etInvoteCode;
    this.llWechat = llWechat;
    this.tvDeter = tvDeter;
    this.tvHello = tvHello;
    this.tvNoInvoteCode = tvNoInvoteCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginInvoteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginInvoteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, and attachment is done by addView. That
    // call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_login_invote_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginInvoteCodeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // The lookup order is et_invote_code, ll_wechat, tv_deter, tv_hello, tv_no_invote_code. The
    // first null leaves the block with id still naming that view, so a layout missing both
    // ll_wechat and tv_hello reports ll_wechat.
    missingId: {
      id = R.id.et_invote_code;
      TipEditText etInvoteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInvoteCode == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_deter;
      TextView tvDeter = ViewBindings.findChildViewById(rootView, id);
      if (tvDeter == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tv_no_invote_code;
      RenlatorButton tvNoInvoteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInvoteCode == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and the five children are passed in the
      // constructor's parameter order.
      return new ActivityLoginInvoteCodeBinding((ConstraintLayout) rootView, etInvoteCode,
          llWechat, tvDeter, tvHello, tvNoInvoteCode);
    }
    // The message uses getResourceName, so it shows the resource name rather than the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
