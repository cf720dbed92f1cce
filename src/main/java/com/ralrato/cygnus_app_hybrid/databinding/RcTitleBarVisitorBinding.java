/*
 * Binds the rc_title_bar_visitor layout, a ConstraintLayout root with three IconFontTextViews and
 * one TextView found by id. The root is exposed both through getRoot and as titleBarRoot. The
 * inflate overloads build the view tree, optionally add it to a parent, and hand it to bind. bind
 * resolves the children in order and builds the instance through the private constructor. If any
 * child is missing it throws a NullPointerException naming the first missing id.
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

public final class RcTitleBarVisitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iftvProfile;

  @NonNull
  public final IconFontTextView iftvSearch;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout titleBarRoot;

  @NonNull
  public final IconFontTextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private RcTitleBarVisitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iftvProfile, @NonNull IconFontTextView iftvSearch,
      @NonNull ConstraintLayout titleBarRoot, @NonNull IconFontTextView tvBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iftvProfile = iftvProfile;
    this.iftvSearch = iftvSearch;
    this.titleBarRoot = titleBarRoot;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcTitleBarVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcTitleBarVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params because attach is false; addView then attaches
    // the root, throwing when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.rc_title_bar_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcTitleBarVisitorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's resource id.
    int id;
    // The first failed lookup ends the block: with both icons found but tv_back missing, the
    // message ends in package:id/tv_back and tv_title is never searched.
    missingId: {
      id = R.id.iftv_profile;
      IconFontTextView iftvProfile = ViewBindings.findChildViewById(rootView, id);
      if (iftvProfile == null) {
        break missingId;
      }

      id = R.id.iftv_search;
      IconFontTextView iftvSearch = ViewBindings.findChildViewById(rootView, id);
      if (iftvSearch == null) {
        break missingId;
      }

      // Cast, not searched; a root of another type throws ClassCastException.
      ConstraintLayout titleBarRoot = (ConstraintLayout) rootView;

      id = R.id.tv_back;
      IconFontTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RcTitleBarVisitorBinding((ConstraintLayout) rootView, iftvProfile, iftvSearch,
          titleBarRoot, tvBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
