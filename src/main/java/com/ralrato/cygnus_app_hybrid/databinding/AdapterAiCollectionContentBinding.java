/*
 * Gives typed access to a ConstraintLayout root holding a message TextView and two plain views, a
 * dot and a top divider. inflate builds the tree and calls bind. bind finds the three children by
 * id in a fixed order and either constructs the binding or throws an exception naming the first
 * absent id.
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

import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterAiCollectionContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCollectMsg;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewTopDivider;

  private AdapterAiCollectionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCollectMsg, @NonNull View viewDot, @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.tvCollectMsg = tvCollectMsg;
    this.viewDot = viewDot;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAiCollectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAiCollectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_ai_collection_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAiCollectionContentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_collect_msg;
      // The lookup result is cast to TextView at this assignment, so a non-TextView carrying this
      // id throws ClassCastException instead of the missing-id exception.
      TextView tvCollectMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectMsg == null) {
        break missingId;
      }

      id = R.id.view_dot;
      // Both this view and the divider are typed as plain View, so any view class with the
      // matching id is accepted.
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_top_divider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      // The root cast is the last check; a non-ConstraintLayout root fails here only after all
      // three lookups pass.
      return new AdapterAiCollectionContentBinding((ConstraintLayout) rootView, tvCollectMsg,
          viewDot, viewTopDivider);
    }
    // For example, if view_dot and view_top_divider are both missing, id holds R.id.view_dot
    // because the block exits at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
