/*
 * Wraps R.layout.fragment_recommend_consultant_empty, whose root is a NestedScrollView and which
 * binds no child views. inflate builds the tree, and bind only null-checks and casts the root
 * before wrapping it.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

public final class FragmentRecommendConsultantEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentRecommendConsultantEmptyBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendConsultantEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendConsultantEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend_consultant_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendConsultantEmptyBinding bind(@NonNull View rootView) {
    // Since nothing is looked up by ID, this null check is the only validation. The cast below
    // still throws ClassCastException if the root is not a NestedScrollView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentRecommendConsultantEmptyBinding((NestedScrollView) rootView);
  }
}
