/*
 * Binds the fragment_plan layout, whose RelativeLayout root holds nine typed child views. They
 * include containers, a scroll view, an image and several text views. Both inflate methods end in
 * bind, which resolves each id in declaration order and builds the binding only if all nine are
 * found. A missing view stops the search at once and raises a NullPointerException naming it.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;
import com.ralrato.cygnus_app_hybrid.widget.StopAutoScrollView;

public final class FragmentPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout conTipConsultantNotMatchPlan;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivScrollTop;

  @NonNull
  public final LinearLayout linearPlanList;

  @NonNull
  public final LinearLayoutCompat linearTop;

  @NonNull
  public final StopAutoScrollView scrollLayout;

  @NonNull
  public final TextView tvPlanSimpleDesc;

  @NonNull
  public final IconFontTextView tvRightIcon;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so every instance comes from bind with all nine views already checked for null.
   */
  private FragmentPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout conTipConsultantNotMatchPlan, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivScrollTop, @NonNull LinearLayout linearPlanList,
      @NonNull LinearLayoutCompat linearTop, @NonNull StopAutoScrollView scrollLayout,
      @NonNull TextView tvPlanSimpleDesc, @NonNull IconFontTextView tvRightIcon,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.conTipConsultantNotMatchPlan = conTipConsultantNotMatchPlan;
    this.flContainer = flContainer;
    this.ivScrollTop = ivScrollTop;
    this.linearPlanList = linearPlanList;
    this.linearTop = linearTop;
    this.scrollLayout = scrollLayout;
    this.tvPlanSimpleDesc = tvPlanSimpleDesc;
    this.tvRightIcon = tvRightIcon;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned instead of the parent. The
    // addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break reports exactly the view that failed. For
    // example, with the first four views present and linear_top absent, id holds R.id.linear_top
    // and the last four ids are never searched.
    missingId: {
      id = R.id.con_tip_consultant_not_match_plan;
      ConstraintLayout conTipConsultantNotMatchPlan = rootView.findViewById(id);
      if (conTipConsultantNotMatchPlan == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_scroll_top;
      ImageView ivScrollTop = rootView.findViewById(id);
      if (ivScrollTop == null) {
        break missingId;
      }

      id = R.id.linear_plan_list;
      LinearLayout linearPlanList = rootView.findViewById(id);
      if (linearPlanList == null) {
        break missingId;
      }

      id = R.id.linear_top;
      // findViewById returns its result typed to the variable, so a view with this id that is not
      // a LinearLayoutCompat throws ClassCastException here rather than being treated as missing.
      // The same holds for every typed lookup in this block.
      LinearLayoutCompat linearTop = rootView.findViewById(id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      StopAutoScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_plan_simple_desc;
      TextView tvPlanSimpleDesc = rootView.findViewById(id);
      if (tvPlanSimpleDesc == null) {
        break missingId;
      }

      id = R.id.tv_right_icon;
      IconFontTextView tvRightIcon = rootView.findViewById(id);
      if (tvRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new FragmentPlanBinding((RelativeLayout) rootView, conTipConsultantNotMatchPlan,
          flContainer, ivScrollTop, linearPlanList, linearTop, scrollLayout, tvPlanSimpleDesc,
          tvRightIcon, tvTip);
    }
    // getResourceName gives the package:type/entry name of the failing id, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
