/*
 * Inflates or binds the layout_recommend_card_view resource and keeps its ConstraintLayout root
 * and four child views as typed final fields. Both inflate overloads end in bind, which looks each
 * child up by id once, so callers reach the views through the fields without searching again. bind
 * builds a binding only after all four lookups succeed and throws otherwise, so no child field of
 * a built binding is null.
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

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutRecommendCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView itvArrow;

  @NonNull
  public final ImageView ivRecommendLogo;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvRecommendType;

  private LayoutRecommendCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView itvArrow, @NonNull ImageView ivRecommendLogo,
      @NonNull TextView tvRecommendTitle, @NonNull TextView tvRecommendType) {
    this.rootView = rootView;
    this.itvArrow = itvArrow;
    this.ivRecommendLogo = ivRecommendLogo;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvRecommendType = tvRecommendType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching happens
    // by hand below, so root is the inflated layout itself and not the parent, which inflate would
    // return if it attached.
    View root = inflater.inflate(R.layout.layout_recommend_card_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendCardViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.itv_arrow;
      // findChildViewById searches the children of rootView and skips rootView itself, so a root
      // carrying this id would not satisfy the lookup.
      IconFontTextView itvArrow = ViewBindings.findChildViewById(rootView, id);
      if (itvArrow == null) {
        break missingId;
      }

      id = R.id.iv_recommend_logo;
      ImageView ivRecommendLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendLogo == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_type;
      TextView tvRecommendType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendType == null) {
        break missingId;
      }

      // The passed view must be a ConstraintLayout; any other type throws ClassCastException here,
      // after all four lookups have passed.
      return new LayoutRecommendCardViewBinding((ConstraintLayout) rootView, itvArrow,
          ivRecommendLogo, tvRecommendTitle, tvRecommendType);
    }
    // Lookups run in a fixed order and stop at the first miss, so only that id is named: with both
    // tv_recommend_title and tv_recommend_type absent, the message names tv_recommend_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
