/*
 * Binds a list item layout whose ConstraintLayout root also serves as the clFreeCard field, along
 * with four required TextViews. Both inflate overloads pass the inflated root to bind. bind takes
 * the card directly from the root and finds the four TextViews by id in order. It returns a full
 * binding or throws an exception naming the first missing id.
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

import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterAiCreditListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFreeCard;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  private AdapterAiCreditListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFreeCard, @NonNull TextView tv1, @NonNull TextView tvCredit,
      @NonNull TextView tvDesc, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clFreeCard = clFreeCard;
    this.tv1 = tv1;
    this.tvCredit = tvCredit;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAiCreditListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAiCreditListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by the optional addView
    // below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_ai_credit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAiCreditListItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The card is the root itself, not a looked-up child, so it can never be reported missing;
      // clFreeCard and rootView are the same object. A root of another type throws
      // ClassCastException here, before any id lookup.
      ConstraintLayout clFreeCard = (ConstraintLayout) rootView;

      // Lookups run tv_1, tv_credit, tv_desc, tv_time, and that order decides which id a failure
      // names.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The constructor receives the same root object twice: once as rootView and once as
      // clFreeCard.
      return new AdapterAiCreditListItemBinding((ConstraintLayout) rootView, clFreeCard, tv1,
          tvCredit, tvDesc, tvTime);
    }
    // For example, with tv_desc and tv_time both absent, id holds R.id.tv_desc and tv_time is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
