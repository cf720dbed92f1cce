/*
 * Gives typed access to the email verification screen: the SMSCodeView code input, the title bar
 * root and two text views. The views are created by inflate or supplied to bind. bind checks them
 * in declaration order and throws NullPointerException naming the first absent id; otherwise every
 * field is set.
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

import com.ralrato.baselib.widget.input.SMSCodeView;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityEmailToVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SMSCodeView smsCode;

  /**
   * Typed only as View, so any widget under title_bar_root is accepted; code needing that widget's
   * own methods has to cast it.
   */
  @NonNull
  public final View titleBarRoot;

  @NonNull
  public final TextView tvContactWay;

  @NonNull
  public final TextView tvVerifyCodeHint;

  private ActivityEmailToVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SMSCodeView smsCode, @NonNull View titleBarRoot, @NonNull TextView tvContactWay,
      @NonNull TextView tvVerifyCodeHint) {
    this.rootView = rootView;
    this.smsCode = smsCode;
    this.titleBarRoot = titleBarRoot;
    this.tvContactWay = tvContactWay;
    this.tvVerifyCodeHint = tvVerifyCodeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailToVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailToVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_email_to_verify, parent, false);
    // Requires a non-null parent; attaching with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailToVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.sms_code;
      // sms_code is looked up first, so when it is missing the later views are never searched.
      SMSCodeView smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.title_bar_root;
      View titleBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRoot == null) {
        break missingId;
      }

      id = R.id.tv_contact_way;
      TextView tvContactWay = ViewBindings.findChildViewById(rootView, id);
      if (tvContactWay == null) {
        break missingId;
      }

      id = R.id.tv_verify_code_hint;
      TextView tvVerifyCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeHint == null) {
        break missingId;
      }

      // All four children were found, so the binding is built; a root of any type other than
      // ConstraintLayout fails this cast.
      return new ActivityEmailToVerifyBinding((ConstraintLayout) rootView, smsCode, titleBarRoot,
          tvContactWay, tvVerifyCodeHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown, not returned, so bind yields either a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
