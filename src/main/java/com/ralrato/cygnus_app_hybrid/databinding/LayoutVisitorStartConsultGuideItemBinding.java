/*
 * Wraps the layout_visitor_start_consult_guide_item layout: inflate creates the view tree, and
 * bind looks up ten child views by id and stores them with the root in final fields. Unlike the
 * item bindings whose root doubles as a field, both ConstraintLayout fields here are children
 * found by id, and the root is reached only through getRoot. Any missing id makes bind throw
 * before a binding is built, so every public field is non-null once an instance exists.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutVisitorStartConsultGuideItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container found by id, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout clGuideMatch;

  @NonNull
  public final ConstraintLayout clGuidePlan;

  @NonNull
  public final IconFontTextView itvStep1;

  @NonNull
  public final IconFontTextView itvStep2;

  @NonNull
  public final ShapeableImageView ivStep1Consultant;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep2Content;

  /**
   * Private; only bind calls it, after all ten lookups succeed.
   */
  private LayoutVisitorStartConsultGuideItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGuideMatch, @NonNull ConstraintLayout clGuidePlan,
      @NonNull IconFontTextView itvStep1, @NonNull IconFontTextView itvStep2,
      @NonNull ShapeableImageView ivStep1Consultant, @NonNull TextView tvGuide,
      @NonNull TextView tvMore, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep2Content) {
    this.rootView = rootView;
    this.clGuideMatch = clGuideMatch;
    this.clGuidePlan = clGuidePlan;
    this.itvStep1 = itvStep1;
    this.itvStep2 = itvStep2;
    this.ivStep1Consultant = ivStep1Consultant;
    this.tvGuide = tvGuide;
    this.tvMore = tvMore;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep2Content = tvStep2Content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload without a parent: the root gets no layout params from a container and is left
   * detached for the caller to add.
   */
  @NonNull
  public static LayoutVisitorStartConsultGuideItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitorStartConsultGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params while leaving attachment
    // to the flag below; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_visitor_start_consult_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitorStartConsultGuideItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss. If cl_guide_match and cl_guide_plan are found but
      // itv_step1 is not, id holds R.id.itv_step1 at the break and the seven later ids are never
      // searched.
      id = R.id.cl_guide_match;
      ConstraintLayout clGuideMatch = ViewBindings.findChildViewById(rootView, id);
      if (clGuideMatch == null) {
        break missingId;
      }

      id = R.id.cl_guide_plan;
      ConstraintLayout clGuidePlan = ViewBindings.findChildViewById(rootView, id);
      if (clGuidePlan == null) {
        break missingId;
      }

      id = R.id.itv_step1;
      IconFontTextView itvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (itvStep1 == null) {
        break missingId;
      }

      id = R.id.itv_step2;
      IconFontTextView itvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (itvStep2 == null) {
        break missingId;
      }

      id = R.id.iv_step1_consultant;
      // The result is cast to ShapeableImageView at this assignment, so a plain ImageView under
      // this id throws ClassCastException rather than reaching the missing-id exception.
      ShapeableImageView ivStep1Consultant = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1Consultant == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step2_content;
      TextView tvStep2Content = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Content == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, not the missing-id exception.
      return new LayoutVisitorStartConsultGuideItemBinding((ConstraintLayout) rootView,
          clGuideMatch, clGuidePlan, itvStep1, itvStep2, ivStep1Consultant, tvGuide, tvMore, tvStep1,
          tvStep2, tvStep2Content);
    }
    // Gives the resource name of the first id that was not found, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
