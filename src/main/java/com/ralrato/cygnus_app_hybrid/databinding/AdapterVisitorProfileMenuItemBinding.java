/*
 * Wraps the adapter_visitor_profile_menu_item layout, a single RenlatorUIBaseItem that serves as
 * both the root and the itemMenu field. The inflate overloads load the layout, optionally add it
 * to a parent, and then delegate to bind, which only checks for null and casts the view.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.widget.RenlatorUIBaseItem;
import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterVisitorProfileMenuItemBinding implements ViewBinding {
  @NonNull
  private final RenlatorUIBaseItem rootView;

  @NonNull
  public final RenlatorUIBaseItem itemMenu;

  private AdapterVisitorProfileMenuItemBinding(@NonNull RenlatorUIBaseItem rootView,
      @NonNull RenlatorUIBaseItem itemMenu) {
    this.rootView = rootView;
    this.itemMenu = itemMenu;
  }

  @Override
  @NonNull
  public RenlatorUIBaseItem getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVisitorProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added at most once: by this explicit addView, never by LayoutInflater, because the
   * inflater is always told not to attach.
   */
  @NonNull
  public static AdapterVisitorProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_visitor_profile_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVisitorProfileMenuItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the menu item, so a root of any other type fails here with
    // ClassCastException before any binding is built.
    RenlatorUIBaseItem itemMenu = (RenlatorUIBaseItem) rootView;

    return new AdapterVisitorProfileMenuItemBinding((RenlatorUIBaseItem) rootView, itemMenu);
  }
}
