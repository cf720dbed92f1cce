package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorTitleBar;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * A view binding class for the layout resource R.layout.activity_my_consultant_schedule.<br>
 * <br>
 * Instances of this class provide code-safe and null-safe access to views in the layout file.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 * @see #getRoot()
 * @see androidx.viewbinding.ViewBinding
 */
public final class ActivityMyConsultantScheduleBinding implements ViewBinding {
  /** The root view that this instance binds to. */
  @NonNull
  private final ConstraintLayout rootView;

  /** The view within the layout resource with the ID with value {@code R.id.fragmentContainer}. */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /** The view within the layout resource with the ID with value {@code R.id.gtb_title}. */
  @NonNull
  public final RenlatorTitleBar gtbTitle;

  /**
   * Private so that only bind creates instances, and bind calls it only after both lookups
   * succeed. Both fields are therefore never null.
   */
  private ActivityMyConsultantScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull RenlatorTitleBar gtbTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.gtbTitle = gtbTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a parent and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityMyConsultantScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyConsultantScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while the
    // parent still supplies layout params. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_my_consultant_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyConsultantScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported.
    int id;
    // Lookups run in field order and stop at the first miss, so only the first missing view is
    // reported. findChildViewById searches only below rootView, so the root itself never matches
    // an ID.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.gtb_title;
      RenlatorTitleBar gtbTitle = ViewBindings.findChildViewById(rootView, id);
      if (gtbTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityMyConsultantScheduleBinding((ConstraintLayout) rootView, fragmentContainer,
          gtbTitle);
    }
    // The name has the form package:type/entry, for example
    // "com.ralrato.cygnus_app_hybrid:id/gtb_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
