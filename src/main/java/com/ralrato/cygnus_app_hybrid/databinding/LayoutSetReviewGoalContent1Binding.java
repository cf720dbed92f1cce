/*
 * Inflates or binds the layout_set_review_goal_content1 resource and keeps its LinearLayout root,
 * an EditText, a ConstraintLayout and a TextView as typed fields. Both inflate overloads route
 * through bind, which looks up the three children in a fixed order. bind throws at the first one
 * not found, so a binding is only built with all three present.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutSetReviewGoalContent1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChoose;

  @NonNull
  public final ConstraintLayout llChoose;

  @NonNull
  public final TextView tvError;

  private LayoutSetReviewGoalContent1Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etChoose, @NonNull ConstraintLayout llChoose, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.etChoose = etChoose;
    this.llChoose = llChoose;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetReviewGoalContent1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetReviewGoalContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching afterwards by hand keeps root as the
    // inflated layout, which bind needs.
    View root = inflater.inflate(R.layout.layout_set_review_goal_content1, parent, false);
    if (attachToParent) {
      // Executed only for attachToParent true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetReviewGoalContent1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.et_choose;
      EditText etChoose = ViewBindings.findChildViewById(rootView, id);
      if (etChoose == null) {
        break missingId;
      }

      id = R.id.ll_choose;
      // The generic lookup casts to the declared type at this assignment, so a view with this id
      // of another class throws ClassCastException here rather than the missing-view error.
      ConstraintLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout; otherwise this cast throws after all three lookups
      // succeeded.
      return new LayoutSetReviewGoalContent1Binding((LinearLayout) rootView, etChoose, llChoose,
          tvError);
    }
    // Example: a root with et_choose but lacking both ll_choose and tv_error stops at the second
    // lookup, so the message names ll_choose only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
