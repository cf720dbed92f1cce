/*
 * Binds the activity_input_visitor_profile layout: a ConstraintLayout root holding a ProgressBar,
 * two TextViews and a NoScrollViewPager. inflate creates the view hierarchy and hands it to bind.
 * bind resolves the four ids in order and either returns a fully populated instance or throws
 * naming the first id it could not find. The fields are final and set once by the private
 * constructor, so a binding reflects the hierarchy it was built from and is never resolved again.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.NoScrollViewPager;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityInputVisitorProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStepTotal;

  @NonNull
  public final NoScrollViewPager viewpager;

  private ActivityInputVisitorProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvStep, @NonNull TextView tvStepTotal,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvStep = tvStep;
    this.tvStepTotal = tvStepTotal;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputVisitorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputVisitorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input_visitor_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputVisitorProfileBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // The lookup order is progress_bar, tv_step, tv_step_total, viewpager. A layout missing both
    // tv_step and viewpager reports only tv_step, because id is overwritten just before each
    // lookup and the block is left at the first null.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_step_total;
      TextView tvStepTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTotal == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityInputVisitorProfileBinding((ConstraintLayout) rootView, progressBar, tvStep,
          tvStepTotal, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
