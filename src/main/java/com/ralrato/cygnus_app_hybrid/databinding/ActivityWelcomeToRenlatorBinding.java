/*
 * Turns an inflated view tree into a binding whose fields point at a back icon, a Toolbar and a
 * TextView. Both inflate overloads funnel into bind, which performs the id lookups and the root
 * cast, so views bound from any source go through the same checks.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * Typed references for activity_welcome_to_renlator; all three views must exist and the root must be
 * a ConstraintLayout.
 */
public final class ActivityWelcomeToRenlatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvISee;

  private ActivityWelcomeToRenlatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView ivBack, @NonNull Toolbar toolbar, @NonNull TextView tvISee) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvISee = tvISee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeToRenlatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the inflater has no container to derive layout params from,
    // and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeToRenlatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; the optional addView below does the attaching and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_welcome_to_renlator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeToRenlatorBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order iv_back, toolbar, tv_i_see. If toolbar and tv_i_see are both
      // absent, the exception names toolbar and tv_i_see is never searched.
      id = R.id.iv_back;
      // The generic lookup result is cast to the declared type at this assignment, so a view with
      // this id but of another class throws ClassCastException instead of reaching the missing-id
      // path.
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_i_see;
      TextView tvISee = ViewBindings.findChildViewById(rootView, id);
      if (tvISee == null) {
        break missingId;
      }

      return new ActivityWelcomeToRenlatorBinding((ConstraintLayout) rootView, ivBack, toolbar,
          tvISee);
    }
    // Only reached through a break, so id always names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
