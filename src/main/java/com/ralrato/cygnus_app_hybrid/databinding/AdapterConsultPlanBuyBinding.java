/*
 * Binds the adapter_consult_plan_buy layout: a ConstraintLayout root, also exposed as bottom,
 * holding two TextViews found by id. inflate produces the unattached root, optionally adds it to
 * parent and hands it to bind. bind returns a binding with all fields set or throws, naming the
 * first absent view.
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

import com.ralrato.cygnus_app_hybrid.R;

/**
 * A view binding for the layout file {@code adapter_consult_plan_buy.xml}.
 */
@SuppressWarnings("all")
public final class AdapterConsultPlanBuyBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Not a child view: bind sets it to the root itself, so this field and getRoot return the same
   * object.
   */
  @NonNull public final ConstraintLayout bottom;

  @NonNull public final TextView tvDesc;

  @NonNull public final TextView tvTitle;

  private AdapterConsultPlanBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConsultPlanBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root takes no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConsultPlanBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind casts;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_consult_plan_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConsultPlanBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run tv_desc, then tv_title, and id keeps the last one tried; if both are absent, the
    // message names tv_desc.
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any lookup is made.
      ConstraintLayout bottom = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterConsultPlanBuyBinding((ConstraintLayout) rootView, bottom, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
