/*
 * Wraps an inflated promotion item layout whose root is a ConstraintLayout and holds references to
 * its icon-font description view and its price and title text views. Callers either use an inflate
 * overload, which passes the new root to bind, or pass an existing root to bind directly. bind
 * looks up each child and builds an instance only if all three are found.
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
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class WidgetPromotionItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iftvTitleDesc;

  @NonNull
  public final TextView tvPromotionPrice;

  @NonNull
  public final TextView tvPromotionTitle;

  /**
   * Private so that instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private WidgetPromotionItemViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iftvTitleDesc, @NonNull TextView tvPromotionPrice,
      @NonNull TextView tvPromotionTitle) {
    this.rootView = rootView;
    this.iftvTitleDesc = iftvTitleDesc;
    this.tvPromotionPrice = tvPromotionPrice;
    this.tvPromotionTitle = tvPromotionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPromotionItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPromotionItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater for layout parameters only, and attaching is done by
    // hand below, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.widget_promotion_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPromotionItemViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so when a lookup fails and the block breaks, the
    // error names that first missing view. For example, if the price view is absent, the message
    // names tv_promotion_price and the title is never searched.
    missingId: {
      id = R.id.iftv_title_desc;
      IconFontTextView iftvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (iftvTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_promotion_price;
      TextView tvPromotionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionPrice == null) {
        break missingId;
      }

      id = R.id.tv_promotion_title;
      TextView tvPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new WidgetPromotionItemViewLayoutBinding((ConstraintLayout) rootView, iftvTitleDesc,
          tvPromotionPrice, tvPromotionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
