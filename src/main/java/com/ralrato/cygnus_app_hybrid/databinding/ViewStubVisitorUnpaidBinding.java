/*
 * Wraps the LinearLayout inflated from view_stub_visitor_unpaid. The layout exposes no child
 * views, so the binding carries only its root, and both inflate overloads finish in bind.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

public final class ViewStubVisitorUnpaidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewStubVisitorUnpaidBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubVisitorUnpaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubVisitorUnpaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the new view. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_stub_visitor_unpaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubVisitorUnpaidBinding bind(@NonNull View rootView) {
    // No child lookup touches the view before the cast, so without this check a null root would
    // pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewStubVisitorUnpaidBinding((LinearLayout) rootView);
  }
}
