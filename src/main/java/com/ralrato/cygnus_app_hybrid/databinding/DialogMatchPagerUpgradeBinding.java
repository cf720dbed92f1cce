/*
 * Binds the dialog_match_pager_upgrade layout, which exposes only its ConstraintLayout root and no
 * child views. bind makes no id lookups, so it can fail in just two ways: the root is null, or the
 * root is of another type.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

import java.util.Objects;

public final class DialogMatchPagerUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogMatchPagerUpgradeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchPagerUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchPagerUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_match_pager_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchPagerUpgradeBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new DialogMatchPagerUpgradeBinding((ConstraintLayout) rootView);
  }
}
