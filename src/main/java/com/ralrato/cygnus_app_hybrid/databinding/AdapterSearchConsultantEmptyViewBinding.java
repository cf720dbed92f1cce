/*
 * Binds adapter_search_consultant_empty_view, exposing only its ConstraintLayout root and no child
 * views. The inflate overloads inflate the tree detached, optionally add the root to the parent,
 * then defer to bind.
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

public final class AdapterSearchConsultantEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterSearchConsultantEmptyViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchConsultantEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchConsultantEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView below; passing true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.adapter_search_consultant_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchConsultantEmptyViewBinding bind(@NonNull View rootView) {
    // Explicit because @NonNull is not enforced at run time; the message is just the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
    return new AdapterSearchConsultantEmptyViewBinding((ConstraintLayout) rootView);
  }
}
