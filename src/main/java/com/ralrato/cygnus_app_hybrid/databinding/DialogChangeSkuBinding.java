/*
 * Binds the dialog_change_sku layout, whose LinearLayout root is exposed both as getRoot() and as
 * dialogRoot, along with the tvDismiss text view. The inflate overloads create the tree and pass
 * it to bind. Only tv_dismiss is looked up by ID.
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

public final class DialogChangeSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final TextView tvDismiss;

  private DialogChangeSkuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogRoot,
      @NonNull TextView tvDismiss) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.tvDismiss = tvDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent provides layout params only; attaching is done by the explicit addView when
   * requested.
   */
  @NonNull
  public static DialogChangeSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeSkuBinding bind(@NonNull View rootView) {
    // The root view is also the dialogRoot view
    LinearLayout dialogRoot = (LinearLayout) rootView;

    // The root cast happens before this lookup, so a root of another type fails with
    // ClassCastException before any missing-view error. findChildViewById skips the root itself,
    // which is why dialogRoot is taken from the root directly rather than looked up.
    int id = R.id.tv_dismiss;
    TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
    if (tvDismiss == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and dialogRoot refer to the same LinearLayout, so changes made through either field
    // affect one view.
    return new DialogChangeSkuBinding((LinearLayout) rootView, dialogRoot, tvDismiss);
  }
}
