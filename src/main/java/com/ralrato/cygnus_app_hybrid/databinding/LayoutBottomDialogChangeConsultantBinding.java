/*
 * Holds the views of a bottom dialog layout: a content text view plus cancel and confirm text
 * views inside a ConstraintLayout. The layout is either inflated through inflate or wrapped from
 * an existing view with bind. bind resolves content, cancel and confirm in that order and builds
 * the holder only when all three are found.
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

import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutBottomDialogChangeConsultantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChangeContent;

  @NonNull
  public final TextView tvChangeDialogCancel;

  @NonNull
  public final TextView tvChangeDialogConfirm;

  private LayoutBottomDialogChangeConsultantBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChangeContent, @NonNull TextView tvChangeDialogCancel,
      @NonNull TextView tvChangeDialogConfirm) {
    this.rootView = rootView;
    this.tvChangeContent = tvChangeContent;
    this.tvChangeDialogCancel = tvChangeDialogCancel;
    this.tvChangeDialogConfirm = tvChangeDialogConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDialogChangeConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree with no parent; the caller is responsible for attaching or hosting
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDialogChangeConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_dialog_change_consultant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDialogChangeConsultantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment precedes its lookup so that a break leaves id pointing at the view just
    // searched for. For example, if tv_change_dialog_confirm alone is missing, the first two
    // lookups succeed and the thrown message names tv_change_dialog_confirm.
    missingId: {
      id = R.id.tv_change_content;
      TextView tvChangeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeContent == null) {
        break missingId;
      }

      id = R.id.tv_change_dialog_cancel;
      TextView tvChangeDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_dialog_confirm;
      TextView tvChangeDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDialogConfirm == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is only checked at run time, so the root element of the
      // inflated resource must be a ConstraintLayout or a subclass.
      return new LayoutBottomDialogChangeConsultantBinding((ConstraintLayout) rootView,
          tvChangeContent, tvChangeDialogCancel, tvChangeDialogConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
