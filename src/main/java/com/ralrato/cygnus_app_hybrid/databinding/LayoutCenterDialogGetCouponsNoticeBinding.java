/*
 * Binds a coupon notice layout with three text views named as buttons (btnAda, btnUseLater,
 * btnUseNow), one AppCompat image view and three AppCompat text views for a title and two
 * subtitles, all under a LinearLayout root. Both inflate overloads end in bind, which walks the
 * seven ids in a fixed order and returns the holder only after every lookup succeeds. The first
 * failed lookup aborts with the missing entry's resource name. Every field is final and set once
 * by the private constructor.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutCenterDialogGetCouponsNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAda;

  @NonNull
  public final TextView btnUseLater;

  @NonNull
  public final TextView btnUseNow;

  /**
   * findChildViewById is generic, so the declared type of the local that receives it fixes the
   * cast. If the layout used an unrelated view class for this id, bind would fail with
   * ClassCastException rather than the missing-id NullPointerException.
   */
  @NonNull
  public final AppCompatImageView ivGetCouponsSuccess;

  @NonNull
  public final AppCompatTextView tvGetCouponsSubtitle;

  @NonNull
  public final AppCompatTextView tvGetCouponsSubtitle2;

  @NonNull
  public final AppCompatTextView tvGetCouponsTitle;

  private LayoutCenterDialogGetCouponsNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAda, @NonNull TextView btnUseLater, @NonNull TextView btnUseNow,
      @NonNull AppCompatImageView ivGetCouponsSuccess,
      @NonNull AppCompatTextView tvGetCouponsSubtitle,
      @NonNull AppCompatTextView tvGetCouponsSubtitle2,
      @NonNull AppCompatTextView tvGetCouponsTitle) {
    this.rootView = rootView;
    this.btnAda = btnAda;
    this.btnUseLater = btnUseLater;
    this.btnUseNow = btnUseNow;
    this.ivGetCouponsSuccess = ivGetCouponsSuccess;
    this.tvGetCouponsSubtitle = tvGetCouponsSubtitle;
    this.tvGetCouponsSubtitle2 = tvGetCouponsSubtitle2;
    this.tvGetCouponsTitle = tvGetCouponsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterDialogGetCouponsNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterDialogGetCouponsNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_center_dialog_get_coupons_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterDialogGetCouponsNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups share one exit: a break from any of them skips the constructor. The order
    // btnAda, btnUseLater, btnUseNow, image, subtitle, subtitle2, title decides which id is
    // reported when more than one is absent.
    missingId: {
      id = R.id.btn_ada;
      TextView btnAda = ViewBindings.findChildViewById(rootView, id);
      if (btnAda == null) {
        break missingId;
      }

      id = R.id.btn_use_later;
      TextView btnUseLater = ViewBindings.findChildViewById(rootView, id);
      if (btnUseLater == null) {
        break missingId;
      }

      id = R.id.btn_use_now;
      TextView btnUseNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUseNow == null) {
        break missingId;
      }

      id = R.id.iv_get_coupons_success;
      AppCompatImageView ivGetCouponsSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivGetCouponsSuccess == null) {
        break missingId;
      }

      id = R.id.tv_get_coupons_subtitle;
      AppCompatTextView tvGetCouponsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCouponsSubtitle == null) {
        break missingId;
      }

      // tv_get_coupons_subtitle2 is a separate id from tv_get_coupons_subtitle, and both must
      // exist in the layout.
      id = R.id.tv_get_coupons_subtitle2;
      AppCompatTextView tvGetCouponsSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCouponsSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_get_coupons_title;
      AppCompatTextView tvGetCouponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCouponsTitle == null) {
        break missingId;
      }

      return new LayoutCenterDialogGetCouponsNoticeBinding((LinearLayout) rootView, btnAda,
          btnUseLater, btnUseNow, ivGetCouponsSuccess, tvGetCouponsSubtitle, tvGetCouponsSubtitle2,
          tvGetCouponsTitle);
    }
    // Builds the message from the resource entry name; for example, a missing title view yields a
    // message ending in id/tv_get_coupons_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
