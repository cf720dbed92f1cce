/*
 * Gives typed access to the activity_view_consult_target layout: one LinearLayout and three
 * TextViews under a ConstraintLayout root. inflate produces the tree and bind fills the fields, so
 * a caller gets either a binding with all four views or a NullPointerException naming the first
 * absent ID.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityViewConsultTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLongTarget;

  @NonNull
  public final TextView tvConsultTargetIntro;

  @NonNull
  public final TextView tvLongTarget;

  @NonNull
  public final TextView tvShortTarget;

  private ActivityViewConsultTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLongTarget, @NonNull TextView tvConsultTargetIntro,
      @NonNull TextView tvLongTarget, @NonNull TextView tvShortTarget) {
    this.rootView = rootView;
    this.llLongTarget = llLongTarget;
    this.tvConsultTargetIntro = tvConsultTargetIntro;
    this.tvLongTarget = tvLongTarget;
    this.tvShortTarget = tvShortTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewConsultTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewConsultTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root instead of parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_view_consult_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewConsultTargetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID kept for the error below.
    int id;
    missingId: {
      // A view found under one of these IDs must have the declared class; for example, a TextView
      // carrying the ll_long_target ID would fail with ClassCastException, not the missing-ID
      // error.
      id = R.id.ll_long_target;
      LinearLayout llLongTarget = ViewBindings.findChildViewById(rootView, id);
      if (llLongTarget == null) {
        break missingId;
      }

      id = R.id.tv_consult_target_intro;
      TextView tvConsultTargetIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTargetIntro == null) {
        break missingId;
      }

      id = R.id.tv_long_target;
      TextView tvLongTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvLongTarget == null) {
        break missingId;
      }

      // tv_short_target is checked last, so it is named only when the three earlier IDs all
      // resolved.
      id = R.id.tv_short_target;
      TextView tvShortTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvShortTarget == null) {
        break missingId;
      }

      // Every argument here passed a null check, matching the @NonNull fields; the root cast
      // requires a ConstraintLayout.
      return new ActivityViewConsultTargetBinding((ConstraintLayout) rootView, llLongTarget,
          tvConsultTargetIntro, tvLongTarget, tvShortTarget);
    }
    // For example, a missing tv_long_target leaves id as R.id.tv_long_target, giving a message
    // that ends in id/tv_long_target.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
