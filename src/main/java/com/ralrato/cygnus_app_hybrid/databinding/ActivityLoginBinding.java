/*
 * Binds the activity_login layout, resolving twelve views under a ConstraintLayout root, among
 * them an EditText, an ImageView, several TextViews and a WebView. The inflate overloads inflate
 * the layout and call bind. bind looks up eleven ids in a fixed order, takes the root itself as
 * the twelfth view, and builds the instance only once every lookup has succeeded. getRoot() and
 * the public root field return the same object.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgreePolicy;

  @NonNull
  public final LinearLayout linearPhoneHeader;

  @NonNull
  public final RelativeLayout relaPhone;

  /**
   * Holds the same ConstraintLayout as rootView. bind fills it by casting the root rather than by
   * a child lookup, so it is never a separate view.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as plain View, so any view class under title_bar_root satisfies the lookup, and callers
   * must cast to reach type-specific methods.
   */
  @NonNull
  public final View titleBarRoot;

  @NonNull
  public final TextView tvAgreePolicy;

  @NonNull
  public final IconFontTextView tvClearPhone;

  @NonNull
  public final TextView tvPhoneHeader;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvVerifyPhone;

  @NonNull
  public final WebView webview;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPhone,
      @NonNull ImageView ivAgreePolicy, @NonNull LinearLayout linearPhoneHeader,
      @NonNull RelativeLayout relaPhone, @NonNull ConstraintLayout root, @NonNull View titleBarRoot,
      @NonNull TextView tvAgreePolicy, @NonNull IconFontTextView tvClearPhone,
      @NonNull TextView tvPhoneHeader, @NonNull TextView tvQuestion,
      @NonNull TextView tvVerifyPhone, @NonNull WebView webview) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivAgreePolicy = ivAgreePolicy;
    this.linearPhoneHeader = linearPhoneHeader;
    this.relaPhone = relaPhone;
    this.root = root;
    this.titleBarRoot = titleBarRoot;
    this.tvAgreePolicy = tvAgreePolicy;
    this.tvClearPhone = tvClearPhone;
    this.tvPhoneHeader = tvPhoneHeader;
    this.tvQuestion = tvQuestion;
    this.tvVerifyPhone = tvVerifyPhone;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Eleven lookups in declaration order stop at the first miss. For example, a layout lacking
    // both rela_phone and webview reports rela_phone, because id last held R.id.rela_phone when
    // the block was left.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_agree_policy;
      ImageView ivAgreePolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreePolicy == null) {
        break missingId;
      }

      id = R.id.linear_phone_header;
      LinearLayout linearPhoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearPhoneHeader == null) {
        break missingId;
      }

      id = R.id.rela_phone;
      RelativeLayout relaPhone = ViewBindings.findChildViewById(rootView, id);
      if (relaPhone == null) {
        break missingId;
      }

      // root is not searched for because it is the view passed in. This cast runs after four
      // lookups, so a root that is not a ConstraintLayout passes those and then throws
      // ClassCastException here, before title_bar_root is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title_bar_root;
      View titleBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRoot == null) {
        break missingId;
      }

      id = R.id.tv_agree_policy;
      TextView tvAgreePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreePolicy == null) {
        break missingId;
      }

      id = R.id.tv_clear_phone;
      IconFontTextView tvClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvClearPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_header;
      TextView tvPhoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneHeader == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_verify_phone;
      TextView tvVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPhone == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, since several parameters
      // share the TextView type and a swap would still compile.
      return new ActivityLoginBinding((ConstraintLayout) rootView, etPhone, ivAgreePolicy,
          linearPhoneHeader, relaPhone, root, titleBarRoot, tvAgreePolicy, tvClearPhone,
          tvPhoneHeader, tvQuestion, tvVerifyPhone, webview);
    }
    // This point is reached only through a break, and the message carries the full resource name
    // of the one missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
