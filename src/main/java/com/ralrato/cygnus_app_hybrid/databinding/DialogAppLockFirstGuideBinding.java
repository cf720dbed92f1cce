/*
 * Wraps the dialog_app_lock_first_guide layout, whose LinearLayout root holds two RenlatorButton
 * views. inflate builds the tree and hands it to bind. bind finds both buttons by ID and throws
 * NullPointerException if either one is absent, so a returned binding always has both buttons.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.cygnus_app_hybrid.R;

public final class DialogAppLockFirstGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RenlatorButton btnPrimary;

  @NonNull
  public final RenlatorButton btnSecondary;

  private DialogAppLockFirstGuideBinding(@NonNull LinearLayout rootView,
      @NonNull RenlatorButton btnPrimary, @NonNull RenlatorButton btnSecondary) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppLockFirstGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppLockFirstGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, since attach is false; the addView below does the
    // attaching when it is requested.
    View root = inflater.inflate(R.layout.dialog_app_lock_first_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppLockFirstGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn_primary is searched first, so when both buttons are missing the exception names
    // btn_primary.
    missingId: {
      id = R.id.btn_primary;
      RenlatorButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      RenlatorButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new DialogAppLockFirstGuideBinding((LinearLayout) rootView, btnPrimary, btnSecondary);
    }
    // getResourceName converts the ID left in id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
