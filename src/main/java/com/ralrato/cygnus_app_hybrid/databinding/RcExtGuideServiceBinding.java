/*
 * Binds the rc_ext_guide_service layout, whose root is a HorizontalScrollView. Seven child views
 * are exposed as final fields: three LinearLayouts, an IconFontTextView, a ShapeableImageView and
 * two TextViews. Both inflate overloads build the tree from the layout resource and, when asked,
 * add it to a parent; each path ends in bind. bind resolves every child by id in field order and
 * only calls the private constructor once all seven are found, so a returned binding never holds a
 * null field.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class RcExtGuideServiceBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout clExtConsultant;

  @NonNull
  public final LinearLayout clExtPlan;

  @NonNull
  public final IconFontTextView itvArrowConsultant;

  @NonNull
  public final ShapeableImageView ivChooseConsultAvator;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvChoosePlan;

  @NonNull
  public final TextView tvPlanName;

  private RcExtGuideServiceBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout clExtConsultant, @NonNull LinearLayout clExtPlan,
      @NonNull IconFontTextView itvArrowConsultant,
      @NonNull ShapeableImageView ivChooseConsultAvator, @NonNull LinearLayout llMenu,
      @NonNull TextView tvChoosePlan, @NonNull TextView tvPlanName) {
    this.rootView = rootView;
    this.clExtConsultant = clExtConsultant;
    this.clExtPlan = clExtPlan;
    this.itvArrowConsultant = itvArrowConsultant;
    this.ivChooseConsultAvator = ivChooseConsultAvator;
    this.llMenu = llMenu;
    this.tvChoosePlan = tvChoosePlan;
    this.tvPlanName = tvPlanName;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtGuideServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtGuideServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater only borrows the parent for layout params; addView
    // below does the attaching and throws a NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.rc_ext_guide_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtGuideServiceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's resource id.
    int id;
    // Children are checked in the order below and the first miss ends the block; if everything up
    // to the avatar image is found but ll_menu is not, id equals R.id.ll_menu, the message ends in
    // package:id/ll_menu, and the two plan text views are never searched.
    missingId: {
      id = R.id.cl_ext_consultant;
      LinearLayout clExtConsultant = ViewBindings.findChildViewById(rootView, id);
      if (clExtConsultant == null) {
        break missingId;
      }

      id = R.id.cl_ext_plan;
      LinearLayout clExtPlan = ViewBindings.findChildViewById(rootView, id);
      if (clExtPlan == null) {
        break missingId;
      }

      id = R.id.itv_arrow_consultant;
      IconFontTextView itvArrowConsultant = ViewBindings.findChildViewById(rootView, id);
      if (itvArrowConsultant == null) {
        break missingId;
      }

      id = R.id.iv_choose_consult_avator;
      ShapeableImageView ivChooseConsultAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseConsultAvator == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tv_choose_plan;
      TextView tvChoosePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePlan == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      return new RcExtGuideServiceBinding((HorizontalScrollView) rootView, clExtConsultant,
          clExtPlan, itvArrowConsultant, ivChooseConsultAvator, llMenu, tvChoosePlan, tvPlanName);
    }
    // getResourceName throws Resources.NotFoundException for an id with no resource name, which
    // would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
