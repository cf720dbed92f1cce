/*
 * Binds the adapter_history_consult_plan layout for a list row. inflate inflates the layout
 * against an optional parent and passes the root to bind, which looks up seven children by id in
 * field order and stops at the first one that is absent. The returned binding holds every child as
 * a non-null field, so callers can use them without checks.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * Binds a history consult plan row: two RenlatorButtons, two images and three texts, all required
 * children of a ConstraintLayout root.
 */
public final class AdapterHistoryConsultPlanBinding implements ViewBinding {
  /**
   * Returned by getRoot(); cast from the bound view only after every child lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RenlatorButton gbBuy;

  @NonNull
  public final RenlatorButton gbComment;

  @NonNull
  public final ImageView ivConsultingType;

  @NonNull
  public final ImageView ivRefuseTag;

  @NonNull
  public final TextView tvConsultingName;

  @NonNull
  public final TextView tvConsultingPrice;

  @NonNull
  public final TextView tvConsultingStatus;

  private AdapterHistoryConsultPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RenlatorButton gbBuy, @NonNull RenlatorButton gbComment,
      @NonNull ImageView ivConsultingType, @NonNull ImageView ivRefuseTag,
      @NonNull TextView tvConsultingName, @NonNull TextView tvConsultingPrice,
      @NonNull TextView tvConsultingStatus) {
    this.rootView = rootView;
    this.gbBuy = gbBuy;
    this.gbComment = gbComment;
    this.ivConsultingType = ivConsultingType;
    this.ivRefuseTag = ivRefuseTag;
    this.tvConsultingName = tvConsultingName;
    this.tvConsultingPrice = tvConsultingPrice;
    this.tvConsultingStatus = tvConsultingStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHistoryConsultPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistoryConsultPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it without attaching; the addView below
    // attaches only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_history_consult_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistoryConsultPlanBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the error path can name it.
    int id;
    // Breaking out of this block skips the return and falls through to the exception; lookup order
    // is gb_buy, gb_comment, iv_consulting_type, iv_refuse_tag, tv_consulting_name,
    // tv_consulting_price, tv_consulting_status, and only the first absent one is reported.
    missingId: {
      id = R.id.gb_buy;
      // findChildViewById looks for the id among the root's descendants, not the root itself, and
      // a null result means no such view.
      RenlatorButton gbBuy = ViewBindings.findChildViewById(rootView, id);
      if (gbBuy == null) {
        break missingId;
      }

      id = R.id.gb_comment;
      RenlatorButton gbComment = ViewBindings.findChildViewById(rootView, id);
      if (gbComment == null) {
        break missingId;
      }

      id = R.id.iv_consulting_type;
      ImageView ivConsultingType = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultingType == null) {
        break missingId;
      }

      id = R.id.iv_refuse_tag;
      ImageView ivRefuseTag = ViewBindings.findChildViewById(rootView, id);
      if (ivRefuseTag == null) {
        break missingId;
      }

      id = R.id.tv_consulting_name;
      TextView tvConsultingName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultingName == null) {
        break missingId;
      }

      id = R.id.tv_consulting_price;
      TextView tvConsultingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultingPrice == null) {
        break missingId;
      }

      id = R.id.tv_consulting_status;
      TextView tvConsultingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultingStatus == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type throws ClassCastException only when
      // all seven children were found.
      return new AdapterHistoryConsultPlanBinding((ConstraintLayout) rootView, gbBuy, gbComment,
          ivConsultingType, ivRefuseTag, tvConsultingName, tvConsultingPrice, tvConsultingStatus);
    }
    // Example: with gb_buy and gb_comment present but iv_consulting_type absent, id is
    // R.id.iv_consulting_type and the NullPointerException message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
