/*
 * Binds the ConstraintLayout from widget_custom_menu_item to four required children: the
 * IconFontTextViews redDot and tvIcon, and the TextViews tvStatus and tvTitle. Both inflate
 * overloads reach bind, which searches for each child by id in declaration order. The binding is
 * constructed only after all four are found, and a missing child ends the search with a
 * NullPointerException naming its id instead of leaving a field null.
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

public final class WidgetCustomMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView redDot;

  @NonNull
  public final IconFontTextView tvIcon;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private WidgetCustomMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView redDot, @NonNull IconFontTextView tvIcon,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.redDot = redDot;
    this.tvIcon = tvIcon;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCustomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, and the view is added to the parent by hand below when
    // attachToParent is true. That step requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_custom_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCustomMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.red_dot;
      // The generic lookup result is cast to the variable's type at this assignment. A view with
      // this id but an unrelated class therefore fails with ClassCastException rather than
      // reaching the missing-id message.
      IconFontTextView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      IconFontTextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetCustomMenuItemBinding((ConstraintLayout) rootView, redDot, tvIcon, tvStatus,
          tvTitle);
    }
    // id still holds the lookup that failed. For example, it is R.id.tv_status when redDot and
    // tvIcon were found but tvStatus was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
