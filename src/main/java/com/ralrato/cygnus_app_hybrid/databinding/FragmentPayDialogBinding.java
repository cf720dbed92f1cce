/*
 * Binds the payment-dialog layout, R.layout.fragment_pay_dialog. inflate creates the tree under a
 * ConstraintLayout root, and bind resolves fourteen views from it: two CheckBoxes, two
 * ConstraintLayout rows and two ImageViews for the two payment options, plus a FrameLayout, a
 * ScrollView, an IconFontTextView and four TextViews. All of them are held in final public fields.
 * bind succeeds only if every looked-up ID is present; the first absent one is reported in a
 * NullPointerException.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class FragmentPayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final CheckBox cbAliPay;

  @NonNull
  public final CheckBox cbWechatPay;

  /**
   * This field holds the same object as rootView, exposed as a public field, because bind fills it
   * by casting the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout conRootView;

  @NonNull
  public final ConstraintLayout constrainAliPay;

  @NonNull
  public final ConstraintLayout constrainWechatPay;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivWechatPay;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final IconFontTextView tvDismiss;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvWaitPay;

  private FragmentPayDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomFrame, @NonNull CheckBox cbAliPay, @NonNull CheckBox cbWechatPay,
      @NonNull ConstraintLayout conRootView, @NonNull ConstraintLayout constrainAliPay,
      @NonNull ConstraintLayout constrainWechatPay, @NonNull ImageView ivAliPay,
      @NonNull ImageView ivWechatPay, @NonNull ScrollView scrollLayout,
      @NonNull IconFontTextView tvDismiss, @NonNull TextView tvPayAmount,
      @NonNull TextView tvProductName, @NonNull TextView tvSubTitle, @NonNull TextView tvWaitPay) {
    this.rootView = rootView;
    this.bottomFrame = bottomFrame;
    this.cbAliPay = cbAliPay;
    this.cbWechatPay = cbWechatPay;
    this.conRootView = conRootView;
    this.constrainAliPay = constrainAliPay;
    this.constrainWechatPay = constrainWechatPay;
    this.ivAliPay = ivAliPay;
    this.ivWechatPay = ivWechatPay;
    this.scrollLayout = scrollLayout;
    this.tvDismiss = tvDismiss;
    this.tvPayAmount = tvPayAmount;
    this.tvProductName = tvProductName;
    this.tvSubTitle = tvSubTitle;
    this.tvWaitPay = tvWaitPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned View the layout root, so bind works on the
    // right tree. Setting attachToParent to true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from bottom_frame through tv_wait_pay, and each sets id first. A
    // break therefore reports the earliest missing view. For instance, if cb_ali_pay and
    // tv_wait_pay are both absent, the message names cb_ali_pay.
    missingId: {
      id = R.id.bottom_frame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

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

      // conRootView is the root view itself, cast rather than looked up, so it needs no null check
      // and cannot trigger the missing-ID path. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout conRootView = (ConstraintLayout) rootView;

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

      id = R.id.scroll_layout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      IconFontTextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_wait_pay;
      TextView tvWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitPay == null) {
        break missingId;
      }

      // The root is cast again here, so both the rootView and conRootView arguments are the same
      // ConstraintLayout instance.
      return new FragmentPayDialogBinding((ConstraintLayout) rootView, bottomFrame, cbAliPay,
          cbWechatPay, conRootView, constrainAliPay, constrainWechatPay, ivAliPay, ivWechatPay,
          scrollLayout, tvDismiss, tvPayAmount, tvProductName, tvSubTitle, tvWaitPay);
    }
    // Reached only through a break, at which point id holds the first ID whose lookup returned
    // null. getResourceName supplies its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
