/*
 * Inflates or binds the layout_set_review_goal_content2 resource and keeps its ConstraintLayout
 * root with a ScrollEdittext and a TextView. The inflate overloads delegate to bind, which finds
 * the two children in order and throws at the first one missing. A built binding therefore has
 * both fields set.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.ScrollEdittext;
import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutSetReviewGoalContent2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollEdittext etShortTarget;

  @NonNull
  public final TextView tv1;

  private LayoutSetReviewGoalContent2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollEdittext etShortTarget, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.etShortTarget = etShortTarget;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetReviewGoalContent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetReviewGoalContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over the parent lets the inflater build the root's layout params. attachToRoot false
    // makes inflate return the root rather than the parent.
    View root = inflater.inflate(R.layout.layout_set_review_goal_content2, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetReviewGoalContent2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.et_short_target;
      // The assignment casts the found view to ScrollEdittext, so a view of another class under
      // this id fails with ClassCastException rather than the missing-view error.
      ScrollEdittext etShortTarget = ViewBindings.findChildViewById(rootView, id);
      if (etShortTarget == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutSetReviewGoalContent2Binding((ConstraintLayout) rootView, etShortTarget, tv1);
    }
    // Lookups stop at the first miss: with et_short_target absent, the message names it even when
    // tv_1 is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
