/*
 * Binds the item_plan_sale_info layout to typed fields, with the ConstraintLayout root exposed
 * both as the root and as conPlanSale. inflate builds the tree and passes the root to bind. bind
 * casts the root, finds five TextViews in order and throws for the first one absent. On success
 * all fields are final and set once.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

public final class ItemPlanSaleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind sets both from the cast root.
   */
  @NonNull
  public final ConstraintLayout conPlanSale;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPlanInfo;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleInfo;

  private ItemPlanSaleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conPlanSale, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPlanInfo, @NonNull TextView tvPlanName, @NonNull TextView tvPrice,
      @NonNull TextView tvSaleInfo) {
    this.rootView = rootView;
    this.conPlanSale = conPlanSale;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPlanInfo = tvPlanInfo;
    this.tvPlanName = tvPlanName;
    this.tvPrice = tvPrice;
    this.tvSaleInfo = tvSaleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanSaleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanSaleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attachment lets the inflater size the root from the
    // parent's layout params while still returning the root itself.
    View root = inflater.inflate(R.layout.item_plan_sale_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanSaleInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than by ID, so no lookup can fail for it; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout conPlanSale = (ConstraintLayout) rootView;

      // Order matters for errors: with tv_origin_price and tv_price both absent, only
      // tv_origin_price is reported.
      id = R.id.tv_origin_price;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_info;
      TextView tvPlanInfo = rootView.findViewById(id);
      if (tvPlanInfo == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = rootView.findViewById(id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_info;
      TextView tvSaleInfo = rootView.findViewById(id);
      if (tvSaleInfo == null) {
        break missingId;
      }

      return new ItemPlanSaleInfoBinding((ConstraintLayout) rootView, conPlanSale, tvOriginPrice,
          tvPlanInfo, tvPlanName, tvPrice, tvSaleInfo);
    }
    // Converts the numeric ID back to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
