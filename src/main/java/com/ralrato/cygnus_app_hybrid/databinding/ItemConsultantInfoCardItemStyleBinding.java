/*
 * Wraps one inflated consultant info card layout so callers reach its schedule button and menu
 * item through typed fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind finds both children and fails with the resource name of the
 * first absent one; only when both are found does it construct the holder, whose getRoot returns
 * the tree's top ConstraintLayout.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.baselib.widget.RenlatorUIBaseItem;
import com.ralrato.cygnus_app_hybrid.R;

public final class ItemConsultantInfoCardItemStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RenlatorButton gbSchedule;

  @NonNull
  public final RenlatorUIBaseItem itemMenu;

  /**
   * Private, so every instance comes from bind, which has already checked that both child views
   * exist.
   */
  private ItemConsultantInfoCardItemStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RenlatorButton gbSchedule, @NonNull RenlatorUIBaseItem itemMenu) {
    this.rootView = rootView;
    this.gbSchedule = gbSchedule;
    this.itemMenu = itemMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultantInfoCardItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultantInfoCardItemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the root take layout parameters
    // from parent without being added yet. The explicit addView below attaches it, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_consultant_info_card_item_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultantInfoCardItemStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gb_schedule;
      RenlatorButton gbSchedule = ViewBindings.findChildViewById(rootView, id);
      if (gbSchedule == null) {
        break missingId;
      }

      id = R.id.item_menu;
      RenlatorUIBaseItem itemMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemMenu == null) {
        break missingId;
      }

      return new ItemConsultantInfoCardItemStyleBinding((ConstraintLayout) rootView, gbSchedule,
          itemMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
