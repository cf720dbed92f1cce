/*
 * Binds the seven required children of dialog_encounter_problems, two buttons and five text views
 * under a ConstraintLayout root, to final fields. inflate builds the tree, optionally adds it to a
 * parent, then calls bind. bind checks each id in sequence and stops at the first absent view. The
 * resulting holder returns its root through getRoot and exposes the children directly as public
 * fields.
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

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.cygnus_app_hybrid.R;

public final class DialogEncounterProblemsBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RenlatorButton btnContactUs;

  @NonNull
  public final RenlatorButton btnEmailUs;

  @NonNull
  public final TextView tvCantReceiverSms;

  @NonNull
  public final TextView tvChangeOriginPhone;

  @NonNull
  public final TextView tvEncounterProblems;

  @NonNull
  public final TextView tvOriginPhoneCantUse;

  @NonNull
  public final TextView tvQuestionSolveSuggestion;

  private DialogEncounterProblemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RenlatorButton btnContactUs, @NonNull RenlatorButton btnEmailUs,
      @NonNull TextView tvCantReceiverSms, @NonNull TextView tvChangeOriginPhone,
      @NonNull TextView tvEncounterProblems, @NonNull TextView tvOriginPhoneCantUse,
      @NonNull TextView tvQuestionSolveSuggestion) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnEmailUs = btnEmailUs;
    this.tvCantReceiverSms = tvCantReceiverSms;
    this.tvChangeOriginPhone = tvChangeOriginPhone;
    this.tvEncounterProblems = tvEncounterProblems;
    this.tvOriginPhoneCantUse = tvOriginPhoneCantUse;
    this.tvQuestionSolveSuggestion = tvQuestionSolveSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEncounterProblemsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent. The returned root is detached, and its
    // layout parameters are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEncounterProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose. The parent is used only to create suitable
    // layout parameters, and addView below does the attaching when asked. In that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_encounter_problems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEncounterProblemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // Each lookup stores its id before searching. A break therefore leaves id pointing at the
      // view that was not found, and the later exception reads that value.
      id = R.id.btn_contact_us;
      RenlatorButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btn_email_us;
      RenlatorButton btnEmailUs = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailUs == null) {
        break missingId;
      }

      // The five text views are checked after both buttons. A layout missing btn_email_us and
      // tv_cant_receiver_sms reports only btn_email_us.
      id = R.id.tv_cant_receiver_sms;
      TextView tvCantReceiverSms = ViewBindings.findChildViewById(rootView, id);
      if (tvCantReceiverSms == null) {
        break missingId;
      }

      id = R.id.tv_change_origin_phone;
      TextView tvChangeOriginPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeOriginPhone == null) {
        break missingId;
      }

      id = R.id.tv_encounter_problems;
      TextView tvEncounterProblems = ViewBindings.findChildViewById(rootView, id);
      if (tvEncounterProblems == null) {
        break missingId;
      }

      id = R.id.tv_origin_phone_cant_use;
      TextView tvOriginPhoneCantUse = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPhoneCantUse == null) {
        break missingId;
      }

      id = R.id.tv_question_solve_suggestion;
      TextView tvQuestionSolveSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSolveSuggestion == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so every field of the new holder is non-null.
      // The bound view must be a ConstraintLayout, or the cast throws.
      return new DialogEncounterProblemsBinding((ConstraintLayout) rootView, btnContactUs,
          btnEmailUs, tvCantReceiverSms, tvChangeOriginPhone, tvEncounterProblems,
          tvOriginPhoneCantUse, tvQuestionSolveSuggestion);
    }
    // The resource name comes from the same Resources that own the layout, so it reads as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. A layout lacking several views shows them one at a
    // time, across repeated attempts.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
