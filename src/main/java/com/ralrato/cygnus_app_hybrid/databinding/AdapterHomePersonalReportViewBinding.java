/*
 * Binds the adapter_home_personal_report_view layout: a LinearLayout root holding a
 * ConstraintLayout, a RenlatorButton, two RecommendCardViews and a TextView. inflate inflates
 * against an optional parent, then bind looks up the five children by id in order, stopping at the
 * first absent one with a NullPointerException that names it. framePersonalReportRoot is not a
 * separate child: it is the root itself, cast after the first lookup succeeds.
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

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.cygnus_app_hybrid.R;
import com.ralrato.cygnus_app_hybrid.ui.widget.RecommendCardView;

public final class AdapterHomePersonalReportViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRecommendView;

  /**
   * Same view as rootView; the binding exposes the root under this name too.
   */
  @NonNull
  public final LinearLayout framePersonalReportRoot;

  @NonNull
  public final RenlatorButton gbChooseConsultantProduct;

  @NonNull
  public final RecommendCardView rcvConsultant;

  @NonNull
  public final RecommendCardView rcvProduct;

  @NonNull
  public final TextView tvDesc;

  private AdapterHomePersonalReportViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRecommendView, @NonNull LinearLayout framePersonalReportRoot,
      @NonNull RenlatorButton gbChooseConsultantProduct, @NonNull RecommendCardView rcvConsultant,
      @NonNull RecommendCardView rcvProduct, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.clRecommendView = clRecommendView;
    this.framePersonalReportRoot = framePersonalReportRoot;
    this.gbChooseConsultantProduct = gbChooseConsultantProduct;
    this.rcvConsultant = rcvConsultant;
    this.rcvProduct = rcvProduct;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomePersonalReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomePersonalReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params without attaching; addView below attaches only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_home_personal_report_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomePersonalReportViewBinding bind(@NonNull View rootView) {
    // All six locals are assigned inside the labeled block and read only by the return inside it,
    // never on the error path.
    LinearLayout framePersonalReportRoot;
    ConstraintLayout clRecommendView;
    RenlatorButton gbChooseConsultantProduct;
    RecommendCardView rcvConsultant;
    RecommendCardView rcvProduct;
    TextView tvDesc;
    int id;
    missingId: {
      id = R.id.cl_recommend_view;
      clRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendView == null) {
        break missingId;
      }

      // Runs only after cl_recommend_view is found, so an absent cl_recommend_view is reported
      // before a wrong root type would throw ClassCastException here.
      framePersonalReportRoot = (LinearLayout) rootView;

      id = R.id.gb_choose_consultant_product;
      gbChooseConsultantProduct = ViewBindings.findChildViewById(rootView, id);
      if (gbChooseConsultantProduct == null) {
        break missingId;
      }

      // The two card lookups use distinct ids, so rcvConsultant and rcvProduct are two different
      // RecommendCardView instances.
      id = R.id.rcv_consultant;
      rcvConsultant = ViewBindings.findChildViewById(rootView, id);
      if (rcvConsultant == null) {
        break missingId;
      }

      id = R.id.rcv_product;
      rcvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rcvProduct == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new AdapterHomePersonalReportViewBinding((LinearLayout) rootView, clRecommendView,
          framePersonalReportRoot, gbChooseConsultantProduct, rcvConsultant, rcvProduct, tvDesc);
    }
    // Example: with cl_recommend_view, gb_choose_consultant_product and rcv_consultant found but
    // rcv_product absent, id is R.id.rcv_product and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
