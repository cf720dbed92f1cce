/*
 * Binds the coupon part of the order-detail screen: a ConstraintLayout root holding an image view
 * and a title text view. inflate loads the layout, adds it to a parent on request, and calls bind.
 * bind finds both children by id and throws on the first one missing, so any returned binding
 * holds both views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * 订单详情-优惠卷自组件.
 * <p>
 */
public final class LayoutOrderDetailCouponViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so other root types raise
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 图标.
   * <p>
   */
  @NonNull
  public final ImageView iv1;

  /**
   * 文字标题.
   * <p>
   */
  @NonNull
  public final TextView tv1;

  private LayoutOrderDetailCouponViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done afterwards with addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_detail_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailCouponViewBinding bind(@NonNull View rootView) {
    int id;
    // The image view with id iv_1 is checked first, then tv_1; a break leaves id on whichever is
    // missing, and getResourceName turns it into the package:id/name text of the message.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new LayoutOrderDetailCouponViewBinding((ConstraintLayout) rootView, iv1, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
