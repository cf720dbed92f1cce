/*
 * Binds R.layout.fragment_start_consultation_guide, whose root is a NestedScrollView. bind looks
 * up one LinearLayout, ll_container, by ID and also exposes the root a second time as
 * scrollLayout. inflate creates the tree and delegates to bind, which throws if ll_container is
 * absent.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class FragmentStartConsultationGuideBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NestedScrollView scrollLayout;

  private FragmentStartConsultationGuideBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llContainer, @NonNull NestedScrollView scrollLayout) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartConsultationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartConsultationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_start_consultation_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartConsultationGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_container is the only ID looked up, so it is the only ID a missing-view exception can
      // name here.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // scrollLayout is the root cast, not a lookup, so it is the same object as rootView and
      // cannot be missing. A root of another type throws ClassCastException here.
      NestedScrollView scrollLayout = (NestedScrollView) rootView;

      return new FragmentStartConsultationGuideBinding((NestedScrollView) rootView, llContainer,
          scrollLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
