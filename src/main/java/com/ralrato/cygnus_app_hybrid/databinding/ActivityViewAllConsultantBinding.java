/*
 * Exposes the views of the activity_view_all_consultant layout as typed final fields, among them a
 * CategoryListView, a nested ConstraintLayout, a FrameLayout, an ImageView, a RecyclerView and an
 * IconFontTextView. inflate builds the tree and bind resolves the six IDs one after another. An
 * instance is built only once every lookup succeeds; otherwise the first ID found missing is
 * reported in a NullPointerException.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.baselib.widget.filter.CategoryListView;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityViewAllConsultantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CategoryListView categoryList;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivSearchView;

  @NonNull
  public final RecyclerView rvConsultant;

  @NonNull
  public final IconFontTextView tvBack;

  private ActivityViewAllConsultantBinding(@NonNull ConstraintLayout rootView,
      @NonNull CategoryListView categoryList, @NonNull ConstraintLayout clInput,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivSearchView,
      @NonNull RecyclerView rvConsultant, @NonNull IconFontTextView tvBack) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.clInput = clInput;
    this.frameLayout = frameLayout;
    this.ivSearchView = ivSearchView;
    this.rvConsultant = rvConsultant;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAllConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAllConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build root's layout params from
    // parent without adding it yet.
    View root = inflater.inflate(R.layout.activity_view_all_consultant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAllConsultantBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID kept for the error below.
    int id;
    missingId: {
      // findChildViewById returns the view typed to the variable, so a view with the right ID but
      // a different class fails with ClassCastException rather than the missing-ID error.
      id = R.id.category_list;
      CategoryListView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.cl_input;
      // cl_input is a ConstraintLayout inside the root, separate from rootView even though both
      // have that type.
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_search_view;
      ImageView ivSearchView = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchView == null) {
        break missingId;
      }

      id = R.id.rv_consultant;
      RecyclerView rvConsultant = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultant == null) {
        break missingId;
      }

      id = R.id.tv_back;
      IconFontTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what backs the @NonNull on
      // each field.
      return new ActivityViewAllConsultantBinding((ConstraintLayout) rootView, categoryList, clInput,
          frameLayout, ivSearchView, rvConsultant, tvBack);
    }
    // Each lookup overwrites id before its null test, so id names exactly the view that was
    // missing, for example R.id.tv_back when the first five were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
