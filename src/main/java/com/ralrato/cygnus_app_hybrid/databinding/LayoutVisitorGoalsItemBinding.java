/*
 * Wraps the layout_visitor_goals_item layout: inflate builds the tree from the layout resource,
 * and bind checks three child views by id before keeping them in final fields. The root itself
 * doubles as clGoalsRoot, so getRoot and clGoalsRoot return the same ConstraintLayout. A tree
 * missing any of the three ids makes bind throw, naming the first one missing.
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

import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutVisitorGoalsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is set from the root cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clGoalsRoot;

  @NonNull
  public final ImageView iconfontLeft;

  @NonNull
  public final TextView tvGoalContent;

  @NonNull
  public final TextView tvName;

  private LayoutVisitorGoalsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoalsRoot, @NonNull ImageView iconfontLeft,
      @NonNull TextView tvGoalContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clGoalsRoot = clGoalsRoot;
    this.iconfontLeft = iconfontLeft;
    this.tvGoalContent = tvGoalContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitorGoalsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitorGoalsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to the flag below, which needs
    // a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_visitor_goals_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitorGoalsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed, because this field is the root itself. The cast throws
      // ClassCastException for a root that is not a ConstraintLayout, before any child is checked.
      ConstraintLayout clGoalsRoot = (ConstraintLayout) rootView;

      // Checked in the order iconfont_left, tv_goal_content, tv_name. If iconfont_left is found
      // but tv_goal_content is not, the break leaves id at R.id.tv_goal_content and tv_name is
      // never searched.
      id = R.id.iconfont_left;
      ImageView iconfontLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconfontLeft == null) {
        break missingId;
      }

      id = R.id.tv_goal_content;
      TextView tvGoalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutVisitorGoalsItemBinding((ConstraintLayout) rootView, clGoalsRoot,
          iconfontLeft, tvGoalContent, tvName);
    }
    // Converts the id left over from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
