/*
 * Binds the consultant-evaluation layout: six reason checkboxes, an other-reason container and
 * EditText, a scrolling suggestion field, a logo and three text views. inflate creates the tree
 * from activity_evaluate_consultant and hands its root to bind. bind resolves all thirteen
 * children one by one, stops at the first id not found and turns it into a NullPointerException
 * carrying the resource name. A successful bind therefore gives a LinearLayout-rooted binding
 * whose fields all point into the one inflated tree.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.ScrollEdittext;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityEvaluateConsultantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six reason boxes are separate fields, not an array, so code that handles them together has
   * to name each one.
   */
  @NonNull
  public final CheckBox cbReason1;

  @NonNull
  public final CheckBox cbReason2;

  @NonNull
  public final CheckBox cbReason3;

  @NonNull
  public final CheckBox cbReason4;

  @NonNull
  public final CheckBox cbReason5;

  @NonNull
  public final CheckBox cbReason6;

  /**
   * Bound as a ConstraintLayout; the cast in bind needs that class or a subclass under
   * cl_other_reason.
   */
  @NonNull
  public final ConstraintLayout clOtherReason;

  /**
   * The element under et_change_suggest must be a ScrollEdittext or a subclass; a plain EditText
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final ScrollEdittext etChangeSuggest;

  @NonNull
  public final EditText etOtherReason;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCallAssistant;

  @NonNull
  public final TextView tvChangeConsult;

  @NonNull
  public final TextView tvReasonLength;

  /**
   * Many parameters share the type CheckBox or TextView, so swapping two arguments here or in the
   * call from bind would still compile but bind the fields to the wrong views.
   */
  private ActivityEvaluateConsultantBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbReason1, @NonNull CheckBox cbReason2, @NonNull CheckBox cbReason3,
      @NonNull CheckBox cbReason4, @NonNull CheckBox cbReason5, @NonNull CheckBox cbReason6,
      @NonNull ConstraintLayout clOtherReason, @NonNull ScrollEdittext etChangeSuggest,
      @NonNull EditText etOtherReason, @NonNull ImageView ivLogo,
      @NonNull TextView tvCallAssistant, @NonNull TextView tvChangeConsult,
      @NonNull TextView tvReasonLength) {
    this.rootView = rootView;
    this.cbReason1 = cbReason1;
    this.cbReason2 = cbReason2;
    this.cbReason3 = cbReason3;
    this.cbReason4 = cbReason4;
    this.cbReason5 = cbReason5;
    this.cbReason6 = cbReason6;
    this.clOtherReason = clOtherReason;
    this.etChangeSuggest = etChangeSuggest;
    this.etOtherReason = etOtherReason;
    this.ivLogo = ivLogo;
    this.tvCallAssistant = tvCallAssistant;
    this.tvChangeConsult = tvChangeConsult;
    this.tvReasonLength = tvReasonLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attachment, when
    // requested, is done by the addView below.
    View root = inflater.inflate(R.layout.activity_evaluate_consultant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateConsultantBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The checks run in field order, cb_reason1 through tv_reason_length, so the error names the
      // earliest missing id in that order.
      id = R.id.cb_reason1;
      CheckBox cbReason1 = ViewBindings.findChildViewById(rootView, id);
      if (cbReason1 == null) {
        break missingId;
      }

      id = R.id.cb_reason2;
      CheckBox cbReason2 = ViewBindings.findChildViewById(rootView, id);
      if (cbReason2 == null) {
        break missingId;
      }

      id = R.id.cb_reason3;
      CheckBox cbReason3 = ViewBindings.findChildViewById(rootView, id);
      if (cbReason3 == null) {
        break missingId;
      }

      id = R.id.cb_reason4;
      CheckBox cbReason4 = ViewBindings.findChildViewById(rootView, id);
      if (cbReason4 == null) {
        break missingId;
      }

      id = R.id.cb_reason5;
      CheckBox cbReason5 = ViewBindings.findChildViewById(rootView, id);
      if (cbReason5 == null) {
        break missingId;
      }

      id = R.id.cb_reason6;
      CheckBox cbReason6 = ViewBindings.findChildViewById(rootView, id);
      if (cbReason6 == null) {
        break missingId;
      }

      id = R.id.cl_other_reason;
      ConstraintLayout clOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (clOtherReason == null) {
        break missingId;
      }

      id = R.id.et_change_suggest;
      ScrollEdittext etChangeSuggest = ViewBindings.findChildViewById(rootView, id);
      if (etChangeSuggest == null) {
        break missingId;
      }

      id = R.id.et_other_reason;
      EditText etOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (etOtherReason == null) {
        break missingId;
      }

      // Example: a layout lacking both iv_logo and tv_call_assistant passes the first nine checks,
      // stops here with id = R.id.iv_logo, and never reaches tv_call_assistant.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_call_assistant;
      TextView tvCallAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvCallAssistant == null) {
        break missingId;
      }

      id = R.id.tv_change_consult;
      TextView tvChangeConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeConsult == null) {
        break missingId;
      }

      id = R.id.tv_reason_length;
      TextView tvReasonLength = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonLength == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityEvaluateConsultantBinding((LinearLayout) rootView, cbReason1, cbReason2,
          cbReason3, cbReason4, cbReason5, cbReason6, clOtherReason, etChangeSuggest, etOtherReason,
          ivLogo, tvCallAssistant, tvChangeConsult, tvReasonLength);
    }
    // For the case above the message is "Missing required view with ID: " followed by a name
    // ending in "id/iv_logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
