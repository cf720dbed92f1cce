/*
 * Binds the crisis intervention agency layout, giving typed access to a RecyclerView and a
 * title-bar view under the root LinearLayout. bind looks up both ids in order, returns a binding
 * when both exist, and otherwise throws, naming the first one missing. inflate only creates the
 * tree, optionally attaches it, and defers to bind.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityCrisisInterventionAgencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Kept as a plain View with no nested binding, so callers must find its inner views themselves.
   */
  @NonNull
  public final View titleBarRoot;

  private ActivityCrisisInterventionAgencyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvData, @NonNull View titleBarRoot) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.titleBarRoot = titleBarRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrisisInterventionAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrisisInterventionAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the result is attached by the next check, not by
    // the inflater.
    View root = inflater.inflate(R.layout.activity_crisis_intervention_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrisisInterventionAgencyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Looked up first, so if both views are missing, rv_data is the id named in the exception.
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.title_bar_root;
      View titleBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRoot == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityCrisisInterventionAgencyBinding((LinearLayout) rootView, rvData,
          titleBarRoot);
    }
    // id still holds the id of the lookup that returned null, which becomes the resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
