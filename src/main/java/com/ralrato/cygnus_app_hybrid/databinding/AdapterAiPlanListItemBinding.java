/*
 * Binds a plan list item made of a ConstraintLayout root, a LinearLayout and six TextViews for the
 * discount, description, name, price, price unit and tag. Both inflate overloads pass the inflated
 * root to bind. bind looks up the seven children one by one in a fixed order and stops at the
 * first absent id, which the thrown exception names. A returned binding therefore has every field
 * set, and callers can use any field without null checks.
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

public final class AdapterAiPlanListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPlanDesc;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanPriceUnit;

  @NonNull
  public final TextView tvPlanTag;

  private AdapterAiPlanListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llView, @NonNull TextView tvDiscount, @NonNull TextView tvPlanDesc,
      @NonNull TextView tvPlanName, @NonNull TextView tvPlanPrice,
      @NonNull TextView tvPlanPriceUnit, @NonNull TextView tvPlanTag) {
    this.rootView = rootView;
    this.llView = llView;
    this.tvDiscount = tvDiscount;
    this.tvPlanDesc = tvPlanDesc;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanPriceUnit = tvPlanPriceUnit;
    this.tvPlanTag = tvPlanTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAiPlanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAiPlanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the view is attached by the addView below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.adapter_ai_plan_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAiPlanListItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The seven lookups run ll_view, tv_discount, tv_plan_desc, tv_plan_name, tv_plan_price,
      // tv_plan_price_unit, tv_plan_tag. Adding or reordering a lookup changes which id is
      // reported when several ids are missing.
      id = R.id.ll_view;
      // The generic result is cast to LinearLayout at this assignment, so another view class with
      // this id throws ClassCastException instead of the missing-id exception.
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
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

      id = R.id.tv_plan_price;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_price_unit;
      TextView tvPlanPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_plan_tag;
      TextView tvPlanTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTag == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; because the text views share a type,
      // swapping two of them would still compile but would bind the wrong views.
      return new AdapterAiPlanListItemBinding((ConstraintLayout) rootView, llView, tvDiscount,
          tvPlanDesc, tvPlanName, tvPlanPrice, tvPlanPriceUnit, tvPlanTag);
    }
    // For example, if tv_plan_price and tv_plan_tag are both missing, id holds R.id.tv_plan_price
    // because it is checked earlier, and the tag lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
