/*
 * Gives typed access to the activity_show_consultant_detail_history layout: inflate builds the
 * view tree and hands its root to bind, which looks up the RecyclerView rv_history and wraps it
 * with the root in a new instance. The constructor is private, so bind is the only way to get an
 * instance, and callers then reach the views through the public field and getRoot.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityShowConsultantDetailHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHistory;

  private ActivityShowConsultantDetailHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowConsultantDetailHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowConsultantDetailHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give root layout params from parent;
    // attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.activity_show_consultant_detail_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowConsultantDetailHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityShowConsultantDetailHistoryBinding((ConstraintLayout) rootView, rvHistory);
    }
    // getResourceName returns the full name, so a missing rv_history appears in the message as
    // package:id/rv_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
