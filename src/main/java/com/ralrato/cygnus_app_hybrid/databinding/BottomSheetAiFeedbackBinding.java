/*
 * Binds the bottom_sheet_ai_feedback layout, whose ConstraintLayout root holds a ScrollEdittext, a
 * FlexboxLayout, a close IconFontTextView, a TextInputLayout, a RenlatorButton and a title
 * TextView. Both inflate overloads funnel into bind, which looks up the six children by id in a
 * fixed order and builds the binding only when all are present. The root is cast to
 * ConstraintLayout only in the final constructor call, after every lookup has succeeded.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.baselib.widget.ScrollEdittext;
import com.ralrato.cygnus_app_hybrid.R;

public final class BottomSheetAiFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollEdittext etFeedback;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final IconFontTextView iftvClose;

  @NonNull
  public final TextInputLayout inputView;

  @NonNull
  public final RenlatorButton tvDone;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetAiFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollEdittext etFeedback, @NonNull FlexboxLayout flexboxLayout,
      @NonNull IconFontTextView iftvClose, @NonNull TextInputLayout inputView,
      @NonNull RenlatorButton tvDone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.flexboxLayout = flexboxLayout;
    this.iftvClose = iftvClose;
    this.inputView = inputView;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAiFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, then calls addView only when asked, so the view is added at most
   * once; asking to attach with a null parent throws at addView.
   */
  @NonNull
  public static BottomSheetAiFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_ai_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAiFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; the first null decides which id is
      // reported, and the ids after it are not searched.
      id = R.id.et_feedback;
      ScrollEdittext etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.iftv_close;
      IconFontTextView iftvClose = ViewBindings.findChildViewById(rootView, id);
      if (iftvClose == null) {
        break missingId;
      }

      id = R.id.input_view;
      TextInputLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.tv_done;
      RenlatorButton tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; a root that isn't a ConstraintLayout
      // throws ClassCastException here.
      return new BottomSheetAiFeedbackBinding((ConstraintLayout) rootView, etFeedback,
          flexboxLayout, iftvClose, inputView, tvDone, tvTitle);
    }
    // getResourceName turns the last id tried into its full resource name; for example, a missing
    // input_view yields a name ending in id/input_view, and tv_done and tv_title are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
