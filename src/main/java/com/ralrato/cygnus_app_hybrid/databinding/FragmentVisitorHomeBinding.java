/*
 * Binds R.layout.fragment_visitor_home, whose FrameLayout root doubles as refreshLayout, together
 * with one RecyclerView child. Both inflate overloads delegate to bind, which returns the binding
 * or throws naming the missing id.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class FragmentVisitorHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  private FragmentVisitorHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout refreshLayout, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the inflated layout; attaching, if asked for, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_visitor_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorHomeBinding bind(@NonNull View rootView) {
    // refreshLayout is the root itself, so rootView and refreshLayout are the same object. This
    // cast runs before any lookup, so a root of another type fails with ClassCastException before
    // the missing-id check.
    FrameLayout refreshLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      return new FragmentVisitorHomeBinding((FrameLayout) rootView, refreshLayout, rvData);
    }
    // Reached only when rv_data is absent, since that is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
