/*
 * Wraps the adapter_visitor_home_banner layout, whose root is a Banner widget from the base
 * library and is the single view it binds.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.widget.Banner;
import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterVisitorHomeBannerBinding implements ViewBinding {
  @NonNull
  private final Banner rootView;

  /**
   * The same object as rootView; both are set from one argument in bind.
   */
  @NonNull
  public final Banner banner;

  private AdapterVisitorHomeBannerBinding(@NonNull Banner rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public Banner getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVisitorHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root only when attachToParent is true, so a null parent is
   * allowed only with false.
   */
  @NonNull
  public static AdapterVisitorHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_visitor_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVisitorHomeBannerBinding bind(@NonNull View rootView) {
    // Needed because @NonNull does not stop a null at runtime; the message gives the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Banner fails this cast with ClassCastException.
    Banner banner = (Banner) rootView;

    return new AdapterVisitorHomeBannerBinding((Banner) rootView, banner);
  }
}
