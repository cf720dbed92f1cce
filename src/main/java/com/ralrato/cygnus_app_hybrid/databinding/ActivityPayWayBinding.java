package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * A view binding class for the layout resource R.layout.activity_pay_way.<br>
 * <br>
 * Instances of this class provide code-safe and null-safe access to views in the layout file.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 * @see #getRoot()
 * @see androidx.viewbinding.ViewBinding
 */
public final class ActivityPayWayBinding implements ViewBinding {
  /** The root view that this instance binds to. */
  @NonNull
  private final ConstraintLayout rootView;

  /** The view within the layout resource with the ID with value {@code R.id.cb_ali_pay}. */
  @NonNull
  public final CheckBox cbAliPay;

  /** The view within the layout resource with the ID with value {@code R.id.cb_wechat_pay}. */
  @NonNull
  public final CheckBox cbWechatPay;

  /** The view within the layout resource with the ID with value {@code R.id.constrain_ali_pay}. */
  @NonNull
  public final ConstraintLayout constrainAliPay;

  /** The view within the layout resource with the ID with value {@code R.id.constrain_wechat_pay}. */
  @NonNull
  public final ConstraintLayout constrainWechatPay;

  /** The view within the layout resource with the ID with value {@code R.id.iv_ali_pay}. */
  @NonNull
  public final ImageView ivAliPay;

  /** The view within the layout resource with the ID with value {@code R.id.iv_wechat_pay}. */
  @NonNull
  public final ImageView ivWechatPay;

  /** The view within the layout resource with the ID with value {@code R.id.tv_sub_title}. */
  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private and called only from bind once all seven views are found, so every field is non-null.
   */
  private ActivityPayWayBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAliPay,
      @NonNull CheckBox cbWechatPay, @NonNull ConstraintLayout constrainAliPay,
      @NonNull ConstraintLayout constrainWechatPay, @NonNull ImageView ivAliPay,
      @NonNull ImageView ivWechatPay, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.cbAliPay = cbAliPay;
    this.cbWechatPay = cbWechatPay;
    this.constrainAliPay = constrainAliPay;
    this.constrainWechatPay = constrainWechatPay;
    this.ivAliPay = ivAliPay;
    this.ivWechatPay = ivWechatPay;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Returns the exact view given to bind. It is not re-inflated.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated root and not the parent. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayWayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported.
    int id;
    // The seven lookups run in field order, and the first absent ID ends the search and is the
    // only one reported. Each view must also match its declared type, CheckBox, ConstraintLayout,
    // ImageView or TextView, or its assignment throws ClassCastException.
    missingId: {
      id = R.id.cb_ali_pay;
      CheckBox cbAliPay = ViewBindings.findChildViewById(rootView, id);
      if (cbAliPay == null) {
        break missingId;
      }

      id = R.id.cb_wechat_pay;
      CheckBox cbWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (cbWechatPay == null) {
        break missingId;
      }

      id = R.id.constrain_ali_pay;
      ConstraintLayout constrainAliPay = ViewBindings.findChildViewById(rootView, id);
      if (constrainAliPay == null) {
        break missingId;
      }

      id = R.id.constrain_wechat_pay;
      ConstraintLayout constrainWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (constrainWechatPay == null) {
        break missingId;
      }

      id = R.id.iv_ali_pay;
      ImageView ivAliPay = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPay == null) {
        break missingId;
      }

      id = R.id.iv_wechat_pay;
      ImageView ivWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatPay == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityPayWayBinding((ConstraintLayout) rootView, cbAliPay, cbWechatPay,
          constrainAliPay, constrainWechatPay, ivAliPay, ivWechatPay, tvSubTitle);
    }
    // A missing first view, for example, yields "Missing required view with ID:
    // com.ralrato.cygnus_app_hybrid:id/cb_ali_pay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
