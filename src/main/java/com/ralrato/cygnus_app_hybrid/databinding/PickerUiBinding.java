/*
 * Binds the picker_ui layout, a RelativeLayout root holding a FastScroller, a RecyclerView and a
 * TextView, each exposed as a final field. The inflate overloads build the view tree from the
 * layout and optionally attach it to a parent, then hand it to bind. bind resolves the three
 * children by id in order and builds the instance only when all are found. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.ralrato.cygnus_app_hybrid.R;

public final class PickerUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FastScroller fastScroll;

  @NonNull
  public final RecyclerView recyclerCountryPicker;

  @NonNull
  public final TextView tvNoResult;

  private PickerUiBinding(@NonNull RelativeLayout rootView, @NonNull FastScroller fastScroll,
      @NonNull RecyclerView recyclerCountryPicker, @NonNull TextView tvNoResult) {
    this.rootView = rootView;
    this.fastScroll = fastScroll;
    this.recyclerCountryPicker = recyclerCountryPicker;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attach is false; addView below
    // attaches the root and throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.picker_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerUiBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's resource id.
    int id;
    // On a break the search stops: if fastScroll is found but the RecyclerView is not, id equals
    // R.id.recyclerCountryPicker and tvNoResult is never looked up.
    missingId: {
      id = R.id.fastScroll;
      FastScroller fastScroll = ViewBindings.findChildViewById(rootView, id);
      if (fastScroll == null) {
        break missingId;
      }

      id = R.id.recyclerCountryPicker;
      RecyclerView recyclerCountryPicker = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCountryPicker == null) {
        break missingId;
      }

      id = R.id.tvNoResult;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PickerUiBinding((RelativeLayout) rootView, fastScroll, recyclerCountryPicker,
          tvNoResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
