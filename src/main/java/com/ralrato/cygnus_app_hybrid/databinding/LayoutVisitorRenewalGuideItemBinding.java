/*
 * Wraps the layout_visitor_renewal_guide_item layout: inflate builds the view tree from the layout
 * resource, and bind checks three children by id before keeping them in final fields. The root
 * doubles as clRenewalGuide, so that field and getRoot return the same ConstraintLayout. bind
 * throws on the first missing id, so a caller never receives a binding with an absent view.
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

public final class LayoutVisitorRenewalGuideItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRenewalGuide;

  @NonNull
  public final TextView tvRenewalAction;

  /**
   * The lookup result is cast to IconFontTextView when assigned in bind. A view of another class
   * under tv_renewal_action_icon therefore fails with ClassCastException instead of taking the
   * missing-id path.
   */
  @NonNull
  public final IconFontTextView tvRenewalActionIcon;

  @NonNull
  public final TextView tvRenewalGuide;

  private LayoutVisitorRenewalGuideItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRenewalGuide, @NonNull TextView tvRenewalAction,
      @NonNull IconFontTextView tvRenewalActionIcon, @NonNull TextView tvRenewalGuide) {
    this.rootView = rootView;
    this.clRenewalGuide = clRenewalGuide;
    this.tvRenewalAction = tvRenewalAction;
    this.tvRenewalActionIcon = tvRenewalActionIcon;
    this.tvRenewalGuide = tvRenewalGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitorRenewalGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitorRenewalGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attaching needs attachToParent true and a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_visitor_renewal_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitorRenewalGuideItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Obtained by casting the root, not by a lookup; it fails with ClassCastException for a root
      // that is not a ConstraintLayout.
      ConstraintLayout clRenewalGuide = (ConstraintLayout) rootView;

      // Checked in the order tv_renewal_action, tv_renewal_action_icon, tv_renewal_guide. A tree
      // lacking only tv_renewal_guide passes the first two checks and throws naming
      // tv_renewal_guide.
      id = R.id.tv_renewal_action;
      TextView tvRenewalAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalAction == null) {
        break missingId;
      }

      id = R.id.tv_renewal_action_icon;
      IconFontTextView tvRenewalActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalActionIcon == null) {
        break missingId;
      }

      id = R.id.tv_renewal_guide;
      TextView tvRenewalGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalGuide == null) {
        break missingId;
      }

      return new LayoutVisitorRenewalGuideItemBinding((ConstraintLayout) rootView, clRenewalGuide,
          tvRenewalAction, tvRenewalActionIcon, tvRenewalGuide);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
