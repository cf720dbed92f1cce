/*
 * Inflates or binds the layout_review_goal_content1 resource and keeps its LinearLayout root plus
 * one TextView found by id. Both inflate overloads pass the inflated view to bind. bind throws if
 * the TextView is missing, so a built binding never holds a null field.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutReviewGoalContent1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReviewGoal1;

  private LayoutReviewGoalContent1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReviewGoal1) {
    this.rootView = rootView;
    this.tvReviewGoal1 = tvReviewGoal1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewGoalContent1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewGoalContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent. inflate
    // then returns the root itself, and bind needs the root.
    View root = inflater.inflate(R.layout.layout_review_goal_content1, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewGoalContent1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.tv_review_goal1;
      // The lookup checks only the children of rootView, so a root that itself carries
      // tv_review_goal1 still counts as missing.
      TextView tvReviewGoal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewGoal1 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after the lookup
      // has already passed.
      return new LayoutReviewGoalContent1Binding((LinearLayout) rootView, tvReviewGoal1);
    }
    // There is a single lookup, so on this path id is always tv_review_goal1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
