/*
 * Wraps R.layout.item_assistant_info_card_item_style, whose root is a RenlatorUIBaseItem. bind
 * only null-checks and casts that root, with no child lookups.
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

/**
 * The layout's root is the single RenlatorUIBaseItem. itemMenu and getRoot() return the same object.
 */
public final class ItemAssistantInfoCardItemStyleBinding implements ViewBinding {
  @NonNull
  private final RenlatorUIBaseItem rootView;

  @NonNull
  public final RenlatorUIBaseItem itemMenu;

  private ItemAssistantInfoCardItemStyleBinding(@NonNull RenlatorUIBaseItem rootView,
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
  public static ItemAssistantInfoCardItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantInfoCardItemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the item view itself. When attachToParent is true, the view is added
    // explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_assistant_info_card_item_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantInfoCardItemStyleBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null root is rejected here, with the message
    // rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other type; no missing-view error can occur
    // in this binding.
    RenlatorUIBaseItem itemMenu = (RenlatorUIBaseItem) rootView;

    return new ItemAssistantInfoCardItemStyleBinding((RenlatorUIBaseItem) rootView, itemMenu);
  }
}
