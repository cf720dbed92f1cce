/*
 * Binds the rv_visitor_plan_item layout, a ConstraintLayout root holding two IconFontTextViews, a
 * TextView and a plain View. The inflate overloads build the tree from the layout, optionally
 * attach it to a parent, then call bind. bind finds all four children by id in order. It builds
 * the instance only when none is missing, and otherwise throws a NullPointerException naming the
 * first missing id.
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

public final class RvVisitorPlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iconfontLeft;

  @NonNull
  public final IconFontTextView iconfontRight;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as a plain View, so any widget carrying view_bg matches; the typed fields above would
   * throw ClassCastException on a mismatched widget type.
   */
  @NonNull
  public final View viewBg;

  private RvVisitorPlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iconfontLeft, @NonNull IconFontTextView iconfontRight,
      @NonNull TextView tvContent, @NonNull View viewBg) {
    this.rootView = rootView;
    this.iconfontLeft = iconfontLeft;
    this.iconfontRight = iconfontRight;
    this.tvContent = tvContent;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvVisitorPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvVisitorPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params; addView attaches the root once
    // and throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.rv_visitor_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvVisitorPlanItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's resource id.
    int id;
    // Lookups stop at the first miss: with both icons found but tv_content absent, the message
    // ends in package:id/tv_content and view_bg is never searched.
    missingId: {
      id = R.id.iconfont_left;
      IconFontTextView iconfontLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconfontLeft == null) {
        break missingId;
      }

      id = R.id.iconfont_right;
      IconFontTextView iconfontRight = ViewBindings.findChildViewById(rootView, id);
      if (iconfontRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new RvVisitorPlanItemBinding((ConstraintLayout) rootView, iconfontLeft, iconfontRight,
          tvContent, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
