/*
 * Binds adapter_recommend_help_news: a ConstraintLayout root with an ImageView, iv_logo, and two
 * TextViews, tv_content and tv_title. bind first takes the root as itemTitle, then looks up the
 * three children in order, constructing the binding only if all are found. Both inflate overloads
 * end in bind. itemTitle and getRoot return one and the same ConstraintLayout.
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

public final class AdapterRecommendHelpNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemTitle;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private AdapterRecommendHelpNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemTitle, @NonNull ImageView ivLogo, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.ivLogo = ivLogo;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecommendHelpNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecommendHelpNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, when given, only informs the layout params.
    View root = inflater.inflate(R.layout.adapter_recommend_help_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecommendHelpNewsBinding bind(@NonNull View rootView) {
    // The root view doubles as the item title.
    ConstraintLayout itemTitle = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException before a missing child could be reported.
    int id;
    missingId: {
      // For example, with iv_logo and tv_content present and tv_title absent, the block is left
      // after the third lookup with id equal to R.id.tv_title.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemTitle.
      return new AdapterRecommendHelpNewsBinding((ConstraintLayout) rootView, itemTitle, ivLogo,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
