/*
 * Binds the ConstraintLayout from widget_ai_toggle_switch_view_layout to its two TextViews,
 * tvTabImage and tvTabReport. inflate builds the view tree and hands it to bind. bind looks up
 * each child by id in a fixed order, then either returns a binding holding all of them or throws,
 * naming the first id it could not find.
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

public final class WidgetAiToggleSwitchViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabImage;

  @NonNull
  public final TextView tvTabReport;

  private WidgetAiToggleSwitchViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTabImage, @NonNull TextView tvTabReport) {
    this.rootView = rootView;
    this.tvTabImage = tvTabImage;
    this.tvTabReport = tvTabReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAiToggleSwitchViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAiToggleSwitchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so the inflater only borrows parent for layout
    // parameters. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_ai_toggle_switch_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAiToggleSwitchViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, so if both tabs are missing only tv_tab_image is reported. If
      // only tv_tab_report is missing, id already holds R.id.tv_tab_report when the block is left.
      id = R.id.tv_tab_image;
      TextView tvTabImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTabImage == null) {
        break missingId;
      }

      id = R.id.tv_tab_report;
      TextView tvTabReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTabReport == null) {
        break missingId;
      }

      return new WidgetAiToggleSwitchViewLayoutBinding((ConstraintLayout) rootView, tvTabImage,
          tvTabReport);
    }
    // Only a break reaches this point. getResourceName turns the stored int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
