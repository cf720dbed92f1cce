/*
 * Holds typed references to a layout's root ConstraintLayout and three required children: a
 * divider view, a TabLayout and a ViewPager2. Callers either use an inflate overload, which
 * inflates the layout and passes the root to bind, or call bind on a root that is already
 * inflated. bind looks up each child by id in a fixed order. It either builds the binding or
 * throws an exception naming the first id it could not find, so a constructed binding never holds
 * a null child.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityVisitorHomepageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout navigationTab;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityVisitorHomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TabLayout navigationTab, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.navigationTab = navigationTab;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view; attaching is done separately below, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_visitor_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorHomepageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.navigation_tab;
      TabLayout navigationTab = ViewBindings.findChildViewById(rootView, id);
      if (navigationTab == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all three children were found.
      return new ActivityVisitorHomepageBinding((ConstraintLayout) rootView, divider, navigationTab,
          vpContent);
    }
    // id still holds the id that failed the lookup. For example, if navigation_tab is absent, the
    // message names that resource and vp_content is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
