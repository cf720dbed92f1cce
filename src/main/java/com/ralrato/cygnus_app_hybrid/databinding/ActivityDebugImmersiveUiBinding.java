/*
 * Holds typed references to the four checkboxes and the header and footer text of the immersive-UI
 * debug screen. Callers either inflate the layout or pass an existing root to bind. bind resolves
 * the six children in a fixed order and throws on the first one missing, naming it, so a returned
 * binding has every field set. getRoot hands back the ConstraintLayout root of that same tree.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityDebugImmersiveUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is final and assigned once in the constructor from views already found under
   * rootView, so it always refers to a view inside this one tree.
   */
  @NonNull
  public final MaterialCheckBox btnFitNavigationBar;

  @NonNull
  public final MaterialCheckBox btnFitStatusBar;

  @NonNull
  public final MaterialCheckBox btnLightNavigationBar;

  @NonNull
  public final MaterialCheckBox btnLightStatusBar;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvHeader;

  private ActivityDebugImmersiveUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox btnFitNavigationBar, @NonNull MaterialCheckBox btnFitStatusBar,
      @NonNull MaterialCheckBox btnLightNavigationBar, @NonNull MaterialCheckBox btnLightStatusBar,
      @NonNull TextView tvFooter, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnFitNavigationBar = btnFitNavigationBar;
    this.btnFitStatusBar = btnFitStatusBar;
    this.btnLightNavigationBar = btnLightNavigationBar;
    this.btnLightStatusBar = btnLightStatusBar;
    this.tvFooter = tvFooter;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugImmersiveUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so its layout width
    // and height attributes take effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugImmersiveUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug_immersive_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugImmersiveUiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order sets which id the error reports: if both fit checkboxes are missing, the
      // method stops here at btn_fit_navigation_bar because it is checked first.
      id = R.id.btn_fit_navigation_bar;
      MaterialCheckBox btnFitNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (btnFitNavigationBar == null) {
        break missingId;
      }

      id = R.id.btn_fit_status_bar;
      MaterialCheckBox btnFitStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (btnFitStatusBar == null) {
        break missingId;
      }

      id = R.id.btn_light_navigation_bar;
      MaterialCheckBox btnLightNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (btnLightNavigationBar == null) {
        break missingId;
      }

      id = R.id.btn_light_status_bar;
      MaterialCheckBox btnLightStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (btnLightStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here even after all six children were found.
      return new ActivityDebugImmersiveUiBinding((ConstraintLayout) rootView, btnFitNavigationBar,
          btnFitStatusBar, btnLightNavigationBar, btnLightStatusBar, tvFooter, tvHeader);
    }
    // getResourceName turns the numeric id into a "package:id/name" string, for example one ending
    // in "id/tv_header", so the message names the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
