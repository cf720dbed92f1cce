package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * A view binding class for the layout resource R.layout.activity_my_invote_code.<br>
 * <br>
 * Instances of this class provide code-safe and null-safe access to views in the layout file.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 * @see #getRoot()
 * @see androidx.viewbinding.ViewBinding
 */
public final class ActivityMyInvoteCodeBinding implements ViewBinding {
  /** The root view that this instance binds to. */
  @NonNull
  private final LinearLayout rootView;

  /** The view within the layout resource with the ID with value {@code R.id.cl_coupon}. */
  @NonNull
  public final ConstraintLayout clCoupon;

  /** The view within the layout resource with the ID with value {@code R.id.linear_get_coupon}. */
  @NonNull
  public final RelativeLayout linearGetCoupon;

  /** The view within the layout resource with the ID with value {@code R.id.tv_copy_code}. */
  @NonNull
  public final TextView tvCopyCode;

  /** The view within the layout resource with the ID with value {@code R.id.tv_copyall}. */
  @NonNull
  public final TextView tvCopyall;

  /** The view within the layout resource with the ID with value {@code R.id.tv_coupon_count}. */
  @NonNull
  public final TextView tvCouponCount;

  /** The view within the layout resource with the ID with value {@code R.id.tv_get_coupon_num}. */
  @NonNull
  public final TextView tvGetCouponNum;

  /** The view within the layout resource with the ID with value {@code R.id.tv_invote_code}. */
  @NonNull
  public final TextView tvInvoteCode;

  /** The view within the layout resource with the ID with value {@code R.id.tv_invote_code_desc}. */
  @NonNull
  public final TextView tvInvoteCodeDesc;

  /** The view within the layout resource with the ID with value {@code R.id.tv_invote_info}. */
  @NonNull
  public final TextView tvInvoteInfo;

  /** The view within the layout resource with the ID with value {@code R.id.tv_look}. */
  @NonNull
  public final TextView tvLook;

  /**
   * Reached only from bind after all ten lookups succeed, so none of the ten fields is ever null.
   */
  private ActivityMyInvoteCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCoupon, @NonNull RelativeLayout linearGetCoupon,
      @NonNull TextView tvCopyCode, @NonNull TextView tvCopyall, @NonNull TextView tvCouponCount,
      @NonNull TextView tvGetCouponNum, @NonNull TextView tvInvoteCode,
      @NonNull TextView tvInvoteCodeDesc, @NonNull TextView tvInvoteInfo,
      @NonNull TextView tvLook) {
    this.rootView = rootView;
    this.clCoupon = clCoupon;
    this.linearGetCoupon = linearGetCoupon;
    this.tvCopyCode = tvCopyCode;
    this.tvCopyall = tvCopyall;
    this.tvCouponCount = tvCouponCount;
    this.tvGetCouponNum = tvGetCouponNum;
    this.tvInvoteCode = tvInvoteCode;
    this.tvInvoteCodeDesc = tvInvoteCodeDesc;
    this.tvInvoteInfo = tvInvoteInfo;
    this.tvLook = tvLook;
  }

  /**
   * Returns the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInvoteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInvoteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate returns the layout root only because false is passed; the parent serves just for
    // layout params. Attaching is done separately, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_invote_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInvoteCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported.
    int id;
    // The ten lookups run in field order and stop at the first miss, so fixing one missing ID can
    // expose the next. A view found under the right ID but of another type fails with
    // ClassCastException at its assignment, not with the missing-ID error. If an ID occurs more
    // than once below the root, the match in the earliest child subtree wins.
    missingId: {
      id = R.id.cl_coupon;
      ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clCoupon == null) {
        break missingId;
      }

      // The declared type must match the layout element, here RelativeLayout, or the assignment
      // throws.
      id = R.id.linear_get_coupon;
      RelativeLayout linearGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (linearGetCoupon == null) {
        break missingId;
      }

      id = R.id.tv_copy_code;
      TextView tvCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tv_copyall;
      TextView tvCopyall = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyall == null) {
        break missingId;
      }

      id = R.id.tv_coupon_count;
      TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_get_coupon_num;
      TextView tvGetCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCouponNum == null) {
        break missingId;
      }

      id = R.id.tv_invote_code;
      TextView tvInvoteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoteCode == null) {
        break missingId;
      }

      id = R.id.tv_invote_code_desc;
      TextView tvInvoteCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoteCodeDesc == null) {
        break missingId;
      }

      id = R.id.tv_invote_info;
      TextView tvInvoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoteInfo == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMyInvoteCodeBinding((LinearLayout) rootView, clCoupon, linearGetCoupon,
          tvCopyCode, tvCopyall, tvCouponCount, tvGetCouponNum, tvInvoteCode, tvInvoteCodeDesc,
          tvInvoteInfo, tvLook);
    }
    // For example, if cl_coupon is absent the message ends with
    // "com.ralrato.cygnus_app_hybrid:id/cl_coupon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
