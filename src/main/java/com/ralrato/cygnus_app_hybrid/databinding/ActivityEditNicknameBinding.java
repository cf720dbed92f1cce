/*
 * Binds the nickname-editing layout to typed fields for its input, done button and hint text. The
 * inflate overloads create the view tree and pass its root to bind. bind finds each child by id
 * and returns a binding only when all three exist, otherwise it throws naming the missing one.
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
import com.ralrato.baselib.widget.input.TipEditText;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * Binding for activity_edit_nickname. A TipEditText and a RenlatorButton must be present under these
 * ids.
 */
public final class ActivityEditNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TipEditText etNickName;

  @NonNull
  public final RenlatorButton tvDone;

  @NonNull
  public final TextView tvNameHint;

  /**
   * Takes views already located by bind and performs no checks of its own.
   */
  private ActivityEditNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TipEditText etNickName, @NonNull RenlatorButton tvDone, @NonNull TextView tvNameHint) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.tvDone = tvDone;
    this.tvNameHint = tvNameHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag lets the parent contribute layout params without adding the view; the
    // addView below does that step after inflation.
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_nick_name;
      // The element under et_nick_name must be a TipEditText or a subclass; any other widget
      // throws ClassCastException at this assignment.
      TipEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.tv_done;
      RenlatorButton tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; any failure jumps past this return to the
      // throw.
      return new ActivityEditNicknameBinding((ConstraintLayout) rootView, etNickName, tvDone,
          tvNameHint);
    }
    // Example: if only tv_done is missing, id still equals R.id.tv_done when the block exits, and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
