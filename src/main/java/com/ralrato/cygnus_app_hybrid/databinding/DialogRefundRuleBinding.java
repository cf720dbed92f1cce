/*
 * Binds the three required views of dialog_refund_rule, a button and two text views, under a
 * LinearLayout root. inflate creates the tree and optionally attaches it to a parent, then
 * delegates to bind. bind builds the holder once every lookup succeeds, or throws, naming the
 * first missing id.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.cygnus_app_hybrid.R;

public final class DialogRefundRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RenlatorButton btnConfirm;

  @NonNull
  public final TextView tvRefundRuleContent;

  @NonNull
  public final TextView tvRefundRuleTitle;

  private DialogRefundRuleBinding(@NonNull LinearLayout rootView, @NonNull RenlatorButton btnConfirm,
      @NonNull TextView tvRefundRuleContent, @NonNull TextView tvRefundRuleTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvRefundRuleContent = tvRefundRuleContent;
    this.tvRefundRuleTitle = tvRefundRuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, without layout parameters resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always detaches. The parent only supplies layout parameters, and addView below
    // attaches it on request. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_refund_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // The button is checked first. If btn_confirm is present but tv_refund_rule_content is
      // missing, id holds the content id when the block breaks, and that name is reported.
      id = R.id.btn_confirm;
      RenlatorButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_refund_rule_content;
      TextView tvRefundRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundRuleContent == null) {
        break missingId;
      }

      id = R.id.tv_refund_rule_title;
      TextView tvRefundRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundRuleTitle == null) {
        break missingId;
      }

      // All three views exist at this point. The cast assumes the root is a LinearLayout.
      return new DialogRefundRuleBinding((LinearLayout) rootView, btnConfirm, tvRefundRuleContent,
          tvRefundRuleTitle);
    }
    // Only the first failed id reaches the message, given as its full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
