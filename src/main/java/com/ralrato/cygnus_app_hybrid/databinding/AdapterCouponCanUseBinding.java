/*
 * Binds the adapter_coupon_can_use layout: a ConstraintLayout root with ten child views, among
 * them a constraint Group, an IconFontTextView and a plain divider View, exposed as final fields.
 * Both inflate overloads end in bind, which looks up each child once by id in a fixed order. bind
 * either builds a binding with every field non-null or throws, naming the first absent id. The
 * private constructor only stores what bind found, so bind is the single place where presence is
 * checked.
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

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * A view binding for the layout file {@code adapter_coupon_can_use.xml}.
 */
@SuppressWarnings("all")
public final class AdapterCouponCanUseBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView ivTag;

  /**
   * Found by id like the other children; a view of another class under tv_coupon_group throws
   * ClassCastException at its assignment in bind.
   */
  @NonNull public final Group tvCouponGroup;

  @NonNull public final TextView tvCouponName;

  @NonNull public final TextView tvCouponPrice;

  @NonNull public final TextView tvCouponUseDesc;

  @NonNull public final TextView tvCouponUseIntro;

  /**
   * Typed as IconFontTextView, so the view under tv_coupon_use_intro_icon must be that class or a
   * subclass.
   */
  @NonNull public final IconFontTextView tvCouponUseIntroIcon;

  @NonNull public final TextView tvCouponUseTime;

  @NonNull public final TextView tvUseNow;

  /**
   * Typed as plain View, so a view of any class carrying view_divider satisfies it.
   */
  @NonNull public final View viewDivider;

  private AdapterCouponCanUseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag,
      @NonNull Group tvCouponGroup, @NonNull TextView tvCouponName, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvCouponUseDesc, @NonNull TextView tvCouponUseIntro,
      @NonNull IconFontTextView tvCouponUseIntroIcon, @NonNull TextView tvCouponUseTime,
      @NonNull TextView tvUseNow, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvCouponGroup = tvCouponGroup;
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponUseDesc = tvCouponUseDesc;
    this.tvCouponUseIntro = tvCouponUseIntro;
    this.tvCouponUseIntroIcon = tvCouponUseIntroIcon;
    this.tvCouponUseTime = tvCouponUseTime;
    this.tvUseNow = tvUseNow;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCouponCanUseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root takes no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCouponCanUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root that bind casts. Attaching is done
    // by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_coupon_can_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCouponCanUseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before the lookup, so breaking out leaves id at the failed view. For
    // example, if tv_coupon_price and view_divider are both absent, only tv_coupon_price is
    // reported, because the lookups stop there.
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_coupon_group;
      Group tvCouponGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponGroup == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_use_desc;
      TextView tvCouponUseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUseDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_use_intro;
      TextView tvCouponUseIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUseIntro == null) {
        break missingId;
      }

      id = R.id.tv_coupon_use_intro_icon;
      IconFontTextView tvCouponUseIntroIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUseIntroIcon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_use_time;
      TextView tvCouponUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUseTime == null) {
        break missingId;
      }

      id = R.id.tv_use_now;
      TextView tvUseNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUseNow == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a ConstraintLayout, even after all ten
      // lookups succeeded.
      return new AdapterCouponCanUseBinding((ConstraintLayout) rootView, ivTag, tvCouponGroup,
          tvCouponName, tvCouponPrice, tvCouponUseDesc, tvCouponUseIntro, tvCouponUseIntroIcon,
          tvCouponUseTime, tvUseNow, viewDivider);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
