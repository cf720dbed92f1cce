/*
 * Wraps the adapter_visitor_profile_menu_center_item layout, whose root view is itself a
 * RenlatorUIBaseItem, so rootView and itemMenu always hold the same object. Callers either inflate
 * the layout or pass an existing view to bind, and both paths end in bind, which null-checks the
 * view and casts it.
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

public final class AdapterVisitorProfileMenuCenterItemBinding implements ViewBinding {
  @NonNull
  private final RenlatorUIBaseItem rootView;

  /**
   * Same reference as rootView, exposed under its own name so callers address the menu item
   * directly.
   */
  @NonNull
  public final RenlatorUIBaseItem itemMenu;

  private AdapterVisitorProfileMenuCenterItemBinding(@NonNull RenlatorUIBaseItem rootView,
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
  public static AdapterVisitorProfileMenuCenterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so a non-null parent only supplies layout params, then adds
   * the view itself; passing attachToParent true requires a non-null parent, or addView throws.
   */
  @NonNull
  public static AdapterVisitorProfileMenuCenterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_visitor_profile_menu_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVisitorProfileMenuCenterItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RenlatorUIBaseItem itemMenu = (RenlatorUIBaseItem) rootView;

    return new AdapterVisitorProfileMenuCenterItemBinding((RenlatorUIBaseItem) rootView, itemMenu);
  }
}
