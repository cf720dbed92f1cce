/*
 * Binds the dialog_share_test_result layout. inflate builds the tree and passes the root to bind,
 * which requires two TextViews by id and exposes them alongside the LinearLayout root. A tree
 * lacking either id makes bind throw a NullPointerException naming the first one missing.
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

import com.ralrato.cygnus_app_hybrid.R;

public final class DialogShareTestResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvToConversation;

  private DialogShareTestResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogRoot, @NonNull TextView tvDismiss,
      @NonNull TextView tvToConversation) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.tvDismiss = tvDismiss;
    this.tvToConversation = tvToConversation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind wraps the new root; passing attachToParent true
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_share_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareTestResultBinding bind(@NonNull View rootView) {
    // dialogRoot is the root itself rather than a looked-up child, so it can never be missing.
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any id is checked.
    LinearLayout dialogRoot = (LinearLayout) rootView;

    // Looks up each child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_to_conversation;
      TextView tvToConversation = ViewBindings.findChildViewById(rootView, id);
      if (tvToConversation == null) {
        break missingId;
      }

      return new DialogShareTestResultBinding((LinearLayout) rootView, dialogRoot, tvDismiss,
          tvToConversation);
    }
    // id still holds the last id tried, which is the one whose lookup returned null; for example,
    // it is tv_to_conversation when only tv_dismiss was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
