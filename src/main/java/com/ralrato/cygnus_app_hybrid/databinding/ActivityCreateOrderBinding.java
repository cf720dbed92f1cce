/*
 * Binds the create-order layout, holding twenty-four typed child views (plan details, price and
 * coupon rows, refund rule, and a bottom buy bar) plus the root ConstraintLayout. inflate inflates
 * the layout and passes the tree to bind. bind looks up each child by id in declaration order,
 * stops at the first id that has no view, and reports it in a NullPointerException. Only when
 * every lookup succeeds does bind pass all references, in the same order, to the private
 * constructor, so a built binding has no null field.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrato.baselib.widget.RenlatorTitleBar;
import com.ralrato.baselib.widget.RenlatorUIBaseItem;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityCreateOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bottom bar container looked up by id; it appears to hold tvBuy, but the code only shows both
   * as separate lookups under the same root.
   */
  @NonNull
  public final ConstraintLayout conBottomBuy;

  @NonNull
  public final ConstraintLayout consultChildLayout;

  /**
   * Declared as plain View, so any view type under this id is accepted without a type check.
   */
  @NonNull
  public final View divider;

  /**
   * One of three RenlatorUIBaseItem fields. They differ only by id, so each must stay matched to
   * its own R.id constant in bind.
   */
  @NonNull
  public final RenlatorUIBaseItem renlatorItemPlanCoupon;

  @NonNull
  public final RenlatorUIBaseItem renlatorItemPlanPay;

  @NonNull
  public final RenlatorUIBaseItem renlatorItemPlanPrice;

  @NonNull
  public final IconFontTextView icArrow;

  /**
   * ShapeableImageView, unlike the two plain ImageView fields below. If the layout used a plain
   * ImageView here, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivAvator;

  @NonNull
  public final ImageView ivPlanCover;

  @NonNull
  public final ImageView ivRefundRuleInfo;

  @NonNull
  public final LinearLayout layoutRefundRule;

  @NonNull
  public final LinearLayout linearPromotion;

  @NonNull
  public final RenlatorTitleBar titleBar;

  @NonNull
  public final TextView tvAfterCoupon;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvConsultCantServer;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvPlanContent;

  @NonNull
  public final TextView tvPlanDesc;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanTag;

  @NonNull
  public final TextView tvRefundRule;

  @NonNull
  public final TextView tvRestDay;

  @NonNull
  public final TextView tvRetryChoose;

  /**
   * Many parameters share a type: three RenlatorUIBaseItem, two ImageView, two LinearLayout and
   * eleven TextView. Reordering them compiles but binds the wrong views.
   */
  private ActivityCreateOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBottomBuy, @NonNull ConstraintLayout consultChildLayout,
      @NonNull View divider, @NonNull RenlatorUIBaseItem renlatorItemPlanCoupon,
      @NonNull RenlatorUIBaseItem renlatorItemPlanPay, @NonNull RenlatorUIBaseItem renlatorItemPlanPrice,
      @NonNull IconFontTextView icArrow, @NonNull ShapeableImageView ivAvator,
      @NonNull ImageView ivPlanCover, @NonNull ImageView ivRefundRuleInfo,
      @NonNull LinearLayout layoutRefundRule, @NonNull LinearLayout linearPromotion,
      @NonNull RenlatorTitleBar titleBar, @NonNull TextView tvAfterCoupon, @NonNull TextView tvBuy,
      @NonNull TextView tvConsultCantServer, @NonNull TextView tvNowPrice,
      @NonNull TextView tvPlanContent, @NonNull TextView tvPlanDesc, @NonNull TextView tvPlanName,
      @NonNull TextView tvPlanTag, @NonNull TextView tvRefundRule, @NonNull TextView tvRestDay,
      @NonNull TextView tvRetryChoose) {
    // Only stores references. All checking already happened in bind, which is the only caller.
    this.rootView = rootView;
    this.conBottomBuy = conBottomBuy;
    this.consultChildLayout = consultChildLayout;
    this.divider = divider;
    this.renlatorItemPlanCoupon = renlatorItemPlanCoupon;
    this.renlatorItemPlanPay = renlatorItemPlanPay;
    this.renlatorItemPlanPrice = renlatorItemPlanPrice;
    this.icArrow = icArrow;
    this.ivAvator = ivAvator;
    this.ivPlanCover = ivPlanCover;
    this.ivRefundRuleInfo = ivRefundRuleInfo;
    this.layoutRefundRule = layoutRefundRule;
    this.linearPromotion = linearPromotion;
    this.titleBar = titleBar;
    this.tvAfterCoupon = tvAfterCoupon;
    this.tvBuy = tvBuy;
    this.tvConsultCantServer = tvConsultCantServer;
    this.tvNowPrice = tvNowPrice;
    this.tvPlanContent = tvPlanContent;
    this.tvPlanDesc = tvPlanDesc;
    this.tvPlanName = tvPlanName;
    this.tvPlanTag = tvPlanTag;
    this.tvRefundRule = tvRefundRule;
    this.tvRestDay = tvRestDay;
    this.tvRetryChoose = tvRetryChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the resulting root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation gets the parent for layout params only, while attaching is controlled separately
    // below.
    View root = inflater.inflate(R.layout.activity_create_order, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup records its id before searching, so a break out of this block leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.con_bottom_buy;
      ConstraintLayout conBottomBuy = ViewBindings.findChildViewById(rootView, id);
      if (conBottomBuy == null) {
        break missingId;
      }

      id = R.id.consult_child_layout;
      ConstraintLayout consultChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultChildLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // The result is generic, so its type comes from the variable. Here that is View, so no
      // narrower check is made.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.renlator_item_plan_coupon;
      // The three item lookups run coupon, pay, price. If several are missing, coupon is reported
      // first.
      RenlatorUIBaseItem renlatorItemPlanCoupon = ViewBindings.findChildViewById(rootView, id);
      if (renlatorItemPlanCoupon == null) {
        break missingId;
      }

      id = R.id.renlator_item_plan_pay;
      RenlatorUIBaseItem renlatorItemPlanPay = ViewBindings.findChildViewById(rootView, id);
      if (renlatorItemPlanPay == null) {
        break missingId;
      }

      id = R.id.renlator_item_plan_price;
      RenlatorUIBaseItem renlatorItemPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (renlatorItemPlanPrice == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      IconFontTextView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.iv_avator;
      // A view of the wrong type under this id fails at this assignment with ClassCastException,
      // so the missing-view message below does not cover it.
      ShapeableImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_plan_cover;
      ImageView ivPlanCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanCover == null) {
        break missingId;
      }

      id = R.id.iv_refund_rule_info;
      ImageView ivRefundRuleInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRefundRuleInfo == null) {
        break missingId;
      }

      id = R.id.layout_refund_rule;
      LinearLayout layoutRefundRule = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundRule == null) {
        break missingId;
      }

      id = R.id.linear_promotion;
      LinearLayout linearPromotion = ViewBindings.findChildViewById(rootView, id);
      if (linearPromotion == null) {
        break missingId;
      }

      // Searched only under rootView, so title_bar in other layouts does not affect this lookup.
      id = R.id.title_bar;
      RenlatorTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_after_coupon;
      TextView tvAfterCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterCoupon == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_consult_cant_server;
      TextView tvConsultCantServer = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCantServer == null) {
        break missingId;
      }

      id = R.id.tv_now_price;
      TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_content;
      TextView tvPlanContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanContent == null) {
        break missingId;
      }

      id = R.id.tv_plan_desc;
      TextView tvPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDesc == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_tag;
      TextView tvPlanTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTag == null) {
        break missingId;
      }

      id = R.id.tv_refund_rule;
      TextView tvRefundRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundRule == null) {
        break missingId;
      }

      id = R.id.tv_rest_day;
      TextView tvRestDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDay == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty-four views were found.
      id = R.id.tv_retry_choose;
      TextView tvRetryChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryChoose == null) {
        break missingId;
      }

      // Arguments follow the constructor's declared order. The root cast fails if the layout's
      // root is not a ConstraintLayout.
      return new ActivityCreateOrderBinding((ConstraintLayout) rootView, conBottomBuy,
          consultChildLayout, divider, renlatorItemPlanCoupon, renlatorItemPlanPay, renlatorItemPlanPrice,
          icArrow, ivAvator, ivPlanCover, ivRefundRuleInfo, layoutRefundRule, linearPromotion,
          titleBar, tvAfterCoupon, tvBuy, tvConsultCantServer, tvNowPrice, tvPlanContent, tvPlanDesc,
          tvPlanName, tvPlanTag, tvRefundRule, tvRestDay, tvRetryChoose);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
