/*
 * Wraps the adapter_visitor_profile_menu_top_item layout, whose only view is its
 * RenlatorUIBaseItem root, held twice as rootView and itemMenu. Both inflate overloads finish in
 * bind, which rejects a null view and casts the rest.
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

public final class AdapterVisitorProfileMenuTopItemBinding implements ViewBinding {
  @NonNull
  private final RenlatorUIBaseItem rootView;

  @NonNull
  public final RenlatorUIBaseItem itemMenu;

  private AdapterVisitorProfileMenuTopItemBinding(@NonNull RenlatorUIBaseItem rootView,
      @NonNull RenlatorUIBaseItem itemMenu) {
    this.rootView = rootView;
    this.itemMenu = itemMenu;
  }

  @Override
  @NonNull
  public RenlatorUIBaseItem getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so no parent generates layout params for the root; the
   * caller must add getRoot() to a hierarchy to show it.
   */
  @NonNull
  public static AdapterVisitorProfileMenuTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVisitorProfileMenuTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_visitor_profile_menu_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVisitorProfileMenuTopItemBinding bind(@NonNull View rootView) {
    // Fails early with a named NullPointerException instead of a ClassCastException-free null
    // binding further on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RenlatorUIBaseItem itemMenu = (RenlatorUIBaseItem) rootView;

    return new AdapterVisitorProfileMenuTopItemBinding((RenlatorUIBaseItem) rootView, itemMenu);
  }
}
