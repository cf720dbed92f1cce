/*
 * Binds the activity_to_do_something layout, whose root is a LinearLayout holding the RecyclerView
 * rv_data. inflate builds the views and delegates to bind, which either returns a binding with
 * both views or throws a NullPointerException naming the ID when rv_data is not found under the
 * root.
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

public final class ActivityToDoSomethingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  private ActivityToDoSomethingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToDoSomethingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToDoSomethingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_to_do_something, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToDoSomethingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching getRoot's return type; a layout with
      // another root type throws ClassCastException.
      return new ActivityToDoSomethingBinding((LinearLayout) rootView, rvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
