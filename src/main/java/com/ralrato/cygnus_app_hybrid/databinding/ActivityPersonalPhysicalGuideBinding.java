package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * A view binding class for the layout resource R.layout.activity_personal_physical_guide.<br>
 * <br>
 * Instances of this class provide code-safe and null-safe access to views in the layout file.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 * @see #getRoot()
 * @see androidx.viewbinding.ViewBinding
 */
public final class ActivityPersonalPhysicalGuideBinding implements ViewBinding {
  /** The root view that this instance binds to. */
  @NonNull
  private final ScrollView rootView;

  /** The view within the layout resource with the ID with value {@code R.id.tv_guide_content1}. */
  @NonNull
  public final TextView tvGuideContent1;

  /** The view within the layout resource with the ID with value {@code R.id.tv_guide_content2}. */
  @NonNull
  public final TextView tvGuideContent2;

  /** The view within the layout resource with the ID with value {@code R.id.tv_guide_ready}. */
  @NonNull
  public final TextView tvGuideReady;

  /** The view within the layout resource with the ID with value {@code R.id.tv_guide_skip}. */
  @NonNull
  public final TextView tvGuideSkip;

  /** The view within the layout resource with the ID with value {@code R.id.tv_guide_title}. */
  @NonNull
  public final TextView tvGuideTitle;

  /**
   * Called only from bind after all five text views are found, so no field is ever null.
   */
  private ActivityPersonalPhysicalGuideBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvGuideContent1, @NonNull TextView tvGuideContent2,
      @NonNull TextView tvGuideReady, @NonNull TextView tvGuideSkip,
      @NonNull TextView tvGuideTitle) {
    this.rootView = rootView;
    this.tvGuideContent1 = tvGuideContent1;
    this.tvGuideContent2 = tvGuideContent2;
    this.tvGuideReady = tvGuideReady;
    this.tvGuideSkip = tvGuideSkip;
    this.tvGuideTitle = tvGuideTitle;
  }

  /**
   * Returns the ScrollView given to bind. A ScrollView holds at most one direct child, so the
   * bound views all sit inside that child.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalPhysicalGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalPhysicalGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the ScrollView root and not the parent. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_personal_physical_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalPhysicalGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported.
    int id;
    // Lookups search below the ScrollView, through its single child, in field order, and stop at
    // the first missing ID. A view of the wrong type under a matching ID throws ClassCastException
    // at its assignment instead.
    missingId: {
      id = R.id.tv_guide_content1;
      TextView tvGuideContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent1 == null) {
        break missingId;
      }

      id = R.id.tv_guide_content2;
      TextView tvGuideContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent2 == null) {
        break missingId;
      }

      id = R.id.tv_guide_ready;
      TextView tvGuideReady = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideReady == null) {
        break missingId;
      }

      id = R.id.tv_guide_skip;
      TextView tvGuideSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSkip == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ScrollView.
      return new ActivityPersonalPhysicalGuideBinding((ScrollView) rootView, tvGuideContent1,
          tvGuideContent2, tvGuideReady, tvGuideSkip, tvGuideTitle);
    }
    // For example, a missing tv_guide_title gives
    // "com.ralrato.cygnus_app_hybrid:id/tv_guide_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
