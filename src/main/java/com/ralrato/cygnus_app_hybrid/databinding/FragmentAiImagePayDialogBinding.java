/*
 * Binds the twelve required views of the fragment_ai_image_pay_dialog layout to final fields;
 * these include two checkboxes with their ConstraintLayout containers and images, a Group, a plan
 * price item and an icon-font dismiss view. inflate builds the tree and delegates to bind. bind
 * finds each view by id in a fixed order and then either constructs the binding or throws, naming
 * the first id it did not find. getRoot exposes the ConstraintLayout root.
 */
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorUIBaseItem;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class FragmentAiImagePayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAliPay;

  @NonNull
  public final CheckBox cbWechatPay;

  @NonNull
  public final ConstraintLayout constrainAliPay;

  @NonNull
  public final ConstraintLayout constrainWechatPay;

  @NonNull
  public final Group gbBuy;

  @NonNull
  public final RenlatorUIBaseItem renlatorItemPlanPrice;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivWechatPay;

  @NonNull
  public final TextView tvCreditsTip;

  @NonNull
  public final IconFontTextView tvDismiss;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvWaitPay;

  /**
   * Private, so it is reached only from bind, after every argument has been checked to be
   * non-null.
   */
  private FragmentAiImagePayDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAliPay, @NonNull CheckBox cbWechatPay,
      @NonNull ConstraintLayout constrainAliPay, @NonNull ConstraintLayout constrainWechatPay,
      @NonNull Group gbBuy, @NonNull RenlatorUIBaseItem renlatorItemPlanPrice,
      @NonNull ImageView ivAliPay, @NonNull ImageView ivWechatPay, @NonNull TextView tvCreditsTip,
      @NonNull IconFontTextView tvDismiss, @NonNull TextView tvSubTitle,
      @NonNull TextView tvWaitPay) {
    this.rootView = rootView;
    this.cbAliPay = cbAliPay;
    this.cbWechatPay = cbWechatPay;
    this.constrainAliPay = constrainAliPay;
    this.constrainWechatPay = constrainWechatPay;
    this.gbBuy = gbBuy;
    this.renlatorItemPlanPrice = renlatorItemPlanPrice;
    this.ivAliPay = ivAliPay;
    this.ivWechatPay = ivWechatPay;
    this.tvCreditsTip = tvCreditsTip;
    this.tvDismiss = tvDismiss;
    this.tvSubTitle = tvSubTitle;
    this.tvWaitPay = tvWaitPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiImagePayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch is never taken
    // on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiImagePayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so the root gets layout params from it; the manual addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.fragment_ai_image_pay_dialog, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiImagePayDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block is left either by the return at its end or by a break that leaves id set to the
    // lookup that failed.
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

      id = R.id.gb_buy;
      // Group is a ConstraintLayout helper that is itself a View in the tree, so the generic
      // lookup returns it like any other child of the root.
      Group gbBuy = ViewBindings.findChildViewById(rootView, id);
      if (gbBuy == null) {
        break missingId;
      }

      id = R.id.renlator_item_plan_price;
      RenlatorUIBaseItem renlatorItemPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (renlatorItemPlanPrice == null) {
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

      id = R.id.tv_credits_tip;
      TextView tvCreditsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsTip == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      // The lookup's generic result is cast to IconFontTextView on assignment, so a view of a
      // different class with this id fails with ClassCastException rather than with the
      // missing-view error.
      IconFontTextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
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

      // The root is cast only on success, so a root that is not a ConstraintLayout is detected
      // after all twelve lookups have passed.
      return new FragmentAiImagePayDialogBinding((ConstraintLayout) rootView, cbAliPay, cbWechatPay,
          constrainAliPay, constrainWechatPay, gbBuy, renlatorItemPlanPrice, ivAliPay, ivWechatPay,
          tvCreditsTip, tvDismiss, tvSubTitle, tvWaitPay);
    }
    // Resolves the failing id to its resource name for the message; for example, the name ends in
    // id/tv_wait_pay when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
