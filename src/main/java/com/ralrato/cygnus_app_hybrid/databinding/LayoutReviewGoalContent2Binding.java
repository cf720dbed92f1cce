/*
 * Inflates or binds the layout_review_goal_content2 resource and holds its LinearLayout root and a
 * single TextView. The inflate overloads inflate without attaching, optionally add the root to the
 * parent by hand, then call bind. bind resolves the TextView once and throws when it is absent, so
 * the field is non-null whenever a binding exists.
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

public final class LayoutReviewGoalContent2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReviewGoal2;

  private LayoutReviewGoalContent2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReviewGoal2) {
    this.rootView = rootView;
    this.tvReviewGoal2 = tvReviewGoal2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewGoalContent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewGoalContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the lines below, so root stays
    // the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.layout_review_goal_content2, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewGoalContent2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.tv_review_goal2;
      // Only descendants of rootView are searched, never rootView itself.
      TextView tvReviewGoal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewGoal2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // missing-view error.
      return new LayoutReviewGoalContent2Binding((LinearLayout) rootView, tvReviewGoal2);
    }
    // With one lookup, the only name this message can report is tv_review_goal2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
