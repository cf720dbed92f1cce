/*
 * Binds the adapter_visitor_home_invite_code layout: a ConstraintLayout root with a
 * RenlatorButton, a TipEditText from the base library, and a TextView. Every path goes through
 * bind, which resolves the three children once and throws on the first one missing, so the public
 * fields are never null after construction. No listeners or text are set here.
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

public final class AdapterVisitorHomeInviteCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RenlatorButton btnExchange;

  @NonNull
  public final TipEditText etInviteCode;

  @NonNull
  public final TextView tvTitleUseInviteCode;

  private AdapterVisitorHomeInviteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RenlatorButton btnExchange, @NonNull TipEditText etInviteCode,
      @NonNull TextView tvTitleUseInviteCode) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.etInviteCode = etInviteCode;
    this.tvTitleUseInviteCode = tvTitleUseInviteCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached and its layout attributes have no
   * parent to build params from.
   */
  @NonNull
  public static AdapterVisitorHomeInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is added to it only when
   * attachToParent is true, and a null parent then makes addView throw NullPointerException.
   */
  @NonNull
  public static AdapterVisitorHomeInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_visitor_home_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_exchange, et_invite_code and tv_title_use_invite_code in that order. A layout
   * lacking only the title still runs both custom-type lookups first, so a wrongly typed button
   * would throw ClassCastException before the missing title is reported.
   */
  @NonNull
  public static AdapterVisitorHomeInviteCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_exchange;
      // A view with this ID that is not a RenlatorButton fails the generic assignment with
      // ClassCastException. The same applies to TipEditText below.
      RenlatorButton btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      TipEditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_title_use_invite_code;
      TextView tvTitleUseInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUseInviteCode == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new AdapterVisitorHomeInviteCodeBinding((ConstraintLayout) rootView, btnExchange,
          etInviteCode, tvTitleUseInviteCode);
    }
    // Resolves the name of the ID that was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
