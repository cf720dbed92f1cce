/*
 * Binds adapter_recommend_help_news_large, exposing the same fields as the regular help-news
 * binding: the ConstraintLayout root, reused as itemTitle, plus iv_logo, tv_content and tv_title.
 * The inflate overloads create the tree from the large layout and pass it to bind. bind checks the
 * three children in that order and throws on the first one that is absent.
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

public final class AdapterRecommendHelpNewsLargeBinding implements ViewBinding {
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

  private AdapterRecommendHelpNewsLargeBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterRecommendHelpNewsLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecommendHelpNewsLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation with addView, so the inflater never attaches by
    // itself. A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.adapter_recommend_help_news_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecommendHelpNewsLargeBinding bind(@NonNull View rootView) {
    // The root view doubles as the item title.
    ConstraintLayout itemTitle = (ConstraintLayout) rootView;

    // The root cast to ConstraintLayout happens first, so a root of another type throws
    // ClassCastException even if every child id exists.
    int id;
    missingId: {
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

      // tv_title is checked last; when it alone is missing, id already holds R.id.tv_title and the
      // exception message names it.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterRecommendHelpNewsLargeBinding((ConstraintLayout) rootView, itemTitle, ivLogo,
          tvContent, tvTitle);
    }
    // The resource name carries package, type and entry, so the message pinpoints the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
