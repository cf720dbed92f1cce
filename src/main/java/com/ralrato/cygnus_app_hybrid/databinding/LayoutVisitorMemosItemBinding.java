/*
 * Wraps the layout_visitor_memos_item layout: inflate produces the view tree, and bind checks five
 * child views by id, then stores them with the root in final fields. The root itself serves as
 * clMemosRoot, so getRoot and clMemosRoot are one ConstraintLayout. iconfont_left and tv_name use
 * the same ids as in the goals item binding, but each binding searches only the tree it is given.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutVisitorMemosItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, taken by cast in bind.
   */
  @NonNull
  public final ConstraintLayout clMemosRoot;

  @NonNull
  public final ImageView iconfontLeft;

  @NonNull
  public final IconFontTextView iftvMore;

  @NonNull
  public final ImageView ivMemoRedDot;

  @NonNull
  public final TextView tvMemosContent;

  @NonNull
  public final TextView tvName;

  private LayoutVisitorMemosItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMemosRoot, @NonNull ImageView iconfontLeft,
      @NonNull IconFontTextView iftvMore, @NonNull ImageView ivMemoRedDot,
      @NonNull TextView tvMemosContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clMemosRoot = clMemosRoot;
    this.iconfontLeft = iconfontLeft;
    this.iftvMore = iftvMore;
    this.ivMemoRedDot = ivMemoRedDot;
    this.tvMemosContent = tvMemosContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitorMemosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitorMemosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false applies the parent's layout params
    // without attaching; attaching is done only by the step below.
    View root = inflater.inflate(R.layout.layout_visitor_memos_item, parent, false);
    // When true, parent must be non-null; the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitorMemosItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout clMemosRoot = (ConstraintLayout) rootView;

      id = R.id.iconfont_left;
      ImageView iconfontLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconfontLeft == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. For example, a tree lacking both
      // iftv_more and tv_name throws naming only iftv_more, because the break comes before tv_name
      // is searched.
      id = R.id.iftv_more;
      IconFontTextView iftvMore = ViewBindings.findChildViewById(rootView, id);
      if (iftvMore == null) {
        break missingId;
      }

      id = R.id.iv_memo_red_dot;
      ImageView ivMemoRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMemoRedDot == null) {
        break missingId;
      }

      id = R.id.tv_memos_content;
      TextView tvMemosContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMemosContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new LayoutVisitorMemosItemBinding((ConstraintLayout) rootView, clMemosRoot,
          iconfontLeft, iftvMore, ivMemoRedDot, tvMemosContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
