/*
 * Turns the dialog_invote_code layout into a holder with a ConstraintLayout root and five
 * TextViews. inflate builds the view tree and always defers to bind. bind resolves the children by
 * id and throws a NullPointerException naming the first one missing. dialogRoot and the root are
 * taken from the same view.
 */
package com.ralrato.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.R;

public final class DialogInvoteCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot returns, since bind fills it by casting the root rather than by
   * searching for an id.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final TextView tvInvoteCodeDesc;

  @NonNull
  public final TextView tvInvoteCodeState;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRetryInput;

  private DialogInvoteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogRoot, @NonNull TextView tvInvoteCodeDesc,
      @NonNull TextView tvInvoteCodeState, @NonNull TextView tvJump, @NonNull TextView tvOk,
      @NonNull TextView tvRetryInput) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.tvInvoteCodeDesc = tvInvoteCodeDesc;
    this.tvInvoteCodeState = tvInvoteCodeState;
    this.tvJump = tvJump;
    this.tvOk = tvOk;
    this.tvRetryInput = tvRetryInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invote_code, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, so
      // attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoteCodeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a ConstraintLayout fails with a
      // ClassCastException even when every child exists.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.tv_invote_code_desc;
      TextView tvInvoteCodeDesc = (TextView) rootView.findViewById(id);
      if (tvInvoteCodeDesc == null) {
        break missingId;
      }

      id = R.id.tv_invote_code_state;
      TextView tvInvoteCodeState = (TextView) rootView.findViewById(id);
      if (tvInvoteCodeState == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = (TextView) rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_retry_input;
      TextView tvRetryInput = (TextView) rootView.findViewById(id);
      if (tvRetryInput == null) {
        break missingId;
      }

      return new DialogInvoteCodeBinding((ConstraintLayout) rootView, dialogRoot, tvInvoteCodeDesc,
          tvInvoteCodeState, tvJump, tvOk, tvRetryInput);
    }
    // If, say, tv_ok is absent, the earlier lookups pass, id is left at R.id.tv_ok, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
