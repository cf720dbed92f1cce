/*
 * Wraps the layout_write_risk_questionaire_dialog layout: inflate builds the tree, and bind finds
 * two child views by id and keeps them with the root in final fields. Callers read those fields
 * directly and reach the root through getRoot.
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

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutWriteRiskQuestionaireDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under tv_notification_light and cast to IconFontTextView at its assignment in bind; a
   * view of another class there throws ClassCastException.
   */
  @NonNull
  public final IconFontTextView tvNotificationLight;

  @NonNull
  public final TextView tvWrite;

  private LayoutWriteRiskQuestionaireDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView tvNotificationLight, @NonNull TextView tvWrite) {
    this.rootView = rootView;
    this.tvNotificationLight = tvNotificationLight;
    this.tvWrite = tvWrite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWriteRiskQuestionaireDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWriteRiskQuestionaireDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached below only when requested.
    View root = inflater.inflate(R.layout.layout_write_risk_questionaire_dialog, parent, false);
    // A true flag requires a non-null parent; the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWriteRiskQuestionaireDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_notification_light is checked before tv_write, so a tree lacking both throws naming
      // tv_notification_light.
      id = R.id.tv_notification_light;
      IconFontTextView tvNotificationLight = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationLight == null) {
        break missingId;
      }

      id = R.id.tv_write;
      TextView tvWrite = ViewBindings.findChildViewById(rootView, id);
      if (tvWrite == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a missing child is reported before a wrong root
      // type.
      return new LayoutWriteRiskQuestionaireDialogBinding((ConstraintLayout) rootView,
          tvNotificationLight, tvWrite);
    }
    // Resource name of the id from the failed lookup, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
