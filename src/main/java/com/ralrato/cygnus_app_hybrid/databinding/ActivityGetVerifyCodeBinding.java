/*
 * Holds typed views of the verify-code screen: an SMSCodeView for input, a title bar root, three
 * text views and a WebView. bind walks those six ids in order and constructs the binding only when
 * every one is found. The first missing id ends in a NullPointerException carrying its resource
 * name. Both inflate overloads build the tree from activity_get_verify_code and end in bind.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.input.SMSCodeView;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityGetVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SMSCodeView smsCode;

  /**
   * Plain View type, so bind accepts any widget under title_bar_root.
   */
  @NonNull
  public final View titleBarRoot;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvVerifyCodeTo;

  /**
   * The WebView is bound like any other child; bind does no setup on it, so configuring and
   * loading it happens outside this class.
   */
  @NonNull
  public final WebView webview;

  private ActivityGetVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SMSCodeView smsCode, @NonNull View titleBarRoot, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvQuestion, @NonNull TextView tvVerifyCodeTo, @NonNull WebView webview) {
    this.rootView = rootView;
    this.smsCode = smsCode;
    this.titleBarRoot = titleBarRoot;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvQuestion = tvQuestion;
    this.tvVerifyCodeTo = tvVerifyCodeTo;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params; attachment waits for the addView call, so bind
    // always gets the inflated root itself.
    View root = inflater.inflate(R.layout.activity_get_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is reached whether or not the view was attached, so missing views fail the same way on
    // both paths.
    return bind(root);
  }

  @NonNull
  public static ActivityGetVerifyCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.sms_code;
      SMSCodeView smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.title_bar_root;
      View titleBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRoot == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_verify_code_to;
      TextView tvVerifyCodeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeTo == null) {
        break missingId;
      }

      id = R.id.webview;
      // Checked last: a layout missing only the WebView passes five lookups before the throw names
      // webview.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ActivityGetVerifyCodeBinding((ConstraintLayout) rootView, smsCode, titleBarRoot,
          tvPhoneNumber, tvQuestion, tvVerifyCodeTo, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object is created, so no partially filled binding exists when it
    // propagates.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
