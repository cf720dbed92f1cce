/*
 * Binds the paging bottom-line layout, which exposes only its LinearLayout root and has no child
 * views to look up. inflate loads the layout, optionally adds it to a parent, and passes it to
 * bind, which only checks for null and casts.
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

/**
 * 分页底线
 * <p>
 */
public final class LayoutPageBottomLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPageBottomLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageBottomLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageBottomLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true adds the root by hand, so the
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.layout_page_bottom_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageBottomLineBinding bind(@NonNull View rootView) {
    // The non-null annotation is not enforced at run time, and casting null would succeed, so this
    // check keeps a binding with a null root from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPageBottomLineBinding((LinearLayout) rootView);
  }
}
