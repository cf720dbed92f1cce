/*
 * Binds the activity_history_consult_plan_detail layout, exposing eight child views found by id
 * (five ConstraintLayouts, a LinearLayout and two TextViews) under a LinearLayout root. Both
 * inflate overloads inflate detached, attach on request and call bind. bind checks each id in turn
 * and stops at the first one missing, so a binding only exists when all eight were found. The
 * lookup order in bind matches the field order, and that order decides which id an error reports
 * when several are absent.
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

import com.ralrato.cygnus_app_hybrid.R;

/**
 * Binding for activity_history_consult_plan_detail.
 */
public final class ActivityHistoryConsultPlanDetailBinding implements ViewBinding {
  /**
   * Root of the layout, typed LinearLayout through the cast in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor, from a lookup that bind
   * has already checked for null.
   */
  @NonNull
  public final ConstraintLayout conOrder;

  @NonNull
  public final ConstraintLayout conVideoChatNo;

  @NonNull
  public final ConstraintLayout constrainPlanDesc;

  @NonNull
  public final ConstraintLayout constrainPlanPayInfo;

  @NonNull
  public final ConstraintLayout constrainUseDesc;

  /**
   * Unlike the root, this LinearLayout is a child found by id linear_order_copy; a view of another
   * class under that id fails the cast at its assignment in bind.
   */
  @NonNull
  public final LinearLayout linearOrderCopy;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvVideoChatNo;

  private ActivityHistoryConsultPlanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conOrder, @NonNull ConstraintLayout conVideoChatNo,
      @NonNull ConstraintLayout constrainPlanDesc, @NonNull ConstraintLayout constrainPlanPayInfo,
      @NonNull ConstraintLayout constrainUseDesc, @NonNull LinearLayout linearOrderCopy,
      @NonNull TextView tvOrderNo, @NonNull TextView tvVideoChatNo) {
    this.rootView = rootView;
    this.conOrder = conOrder;
    this.conVideoChatNo = conVideoChatNo;
    this.constrainPlanDesc = constrainPlanDesc;
    this.constrainPlanPayInfo = constrainPlanPayInfo;
    this.constrainUseDesc = constrainUseDesc;
    this.linearOrderCopy = linearOrderCopy;
    this.tvOrderNo = tvOrderNo;
    this.tvVideoChatNo = tvVideoChatNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryConsultPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryConsultPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history_consult_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryConsultPlanDetailBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If the first five succeed and linear_order_copy is absent, id
    // is R.id.linear_order_copy at the break, tv_order_no and tv_video_chat_no are skipped, and
    // the message names id/linear_order_copy.
    missingId: {
      id = R.id.con_order;
      ConstraintLayout conOrder = ViewBindings.findChildViewById(rootView, id);
      if (conOrder == null) {
        break missingId;
      }

      id = R.id.con_video_chat_no;
      ConstraintLayout conVideoChatNo = ViewBindings.findChildViewById(rootView, id);
      if (conVideoChatNo == null) {
        break missingId;
      }

      id = R.id.constrain_plan_desc;
      ConstraintLayout constrainPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (constrainPlanDesc == null) {
        break missingId;
      }

      id = R.id.constrain_plan_pay_info;
      ConstraintLayout constrainPlanPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (constrainPlanPayInfo == null) {
        break missingId;
      }

      id = R.id.constrain_use_desc;
      ConstraintLayout constrainUseDesc = ViewBindings.findChildViewById(rootView, id);
      if (constrainUseDesc == null) {
        break missingId;
      }

      id = R.id.linear_order_copy;
      LinearLayout linearOrderCopy = ViewBindings.findChildViewById(rootView, id);
      if (linearOrderCopy == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_video_chat_no;
      TextView tvVideoChatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoChatNo == null) {
        break missingId;
      }

      return new ActivityHistoryConsultPlanDetailBinding((LinearLayout) rootView, conOrder,
          conVideoChatNo, constrainPlanDesc, constrainPlanPayInfo, constrainUseDesc,
          linearOrderCopy, tvOrderNo, tvVideoChatNo);
    }
    // getResourceName turns the stored id into its full resource name. This line and the throw run
    // only after a break, since every complete pass returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
