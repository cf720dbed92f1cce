/*
 * Wraps a search-history layout with a ConstraintLayout root and exposes a flexbox container and
 * two text views, one named for an empty state. The inflate overloads inflate the layout and hand
 * its root to bind, which resolves each child by ID and fails on the first one not found.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ralrato.cygnus_app_hybrid.R;

public final class WidgetSearchConsultantHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvEmpty;

  private WidgetSearchConsultantHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull TextView tv1, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.tv1 = tv1;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchConsultantHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchConsultantHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so a null parent is only valid
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.widget_search_consultant_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchConsultantHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order flexbox_layout, tv_1, tv_empty, and id keeps the ID being searched,
    // so breaking out leaves it on the missing view. For example, a layout lacking tv_1 fails with
    // that name, and tv_empty is never checked.
    missingId: {
      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new WidgetSearchConsultantHistoryBinding((ConstraintLayout) rootView, flexboxLayout,
          tv1, tvEmpty);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
