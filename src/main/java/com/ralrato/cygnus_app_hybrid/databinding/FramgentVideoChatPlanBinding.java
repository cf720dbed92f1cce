/*
 * Binds the views of the framgent_video_chat_plan layout to typed fields. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up four child views in a fixed order
 * and returns them with the root in one object whose fields are final, or throws for the first
 * view that is absent.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

public final class FramgentVideoChatPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivScrollTop;

  @NonNull
  public final LinearLayout linearPlanList;

  @NonNull
  public final NestedScrollView scrollLayout;

  private FramgentVideoChatPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivScrollTop,
      @NonNull LinearLayout linearPlanList, @NonNull NestedScrollView scrollLayout) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivScrollTop = ivScrollTop;
    this.linearPlanList = linearPlanList;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramgentVideoChatPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramgentVideoChatPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here so the returned view is the layout's own root; the parent only
    // supplies layout params, and adding the root to it happens below when asked.
    View root = inflater.inflate(R.layout.framgent_video_chat_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramgentVideoChatPlanBinding bind(@NonNull View rootView) {
    // id holds the ID of the latest lookup, so a break leaves it naming the view that was missing.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_scroll_top;
      ImageView ivScrollTop = rootView.findViewById(id);
      if (ivScrollTop == null) {
        break missingId;
      }

      id = R.id.linear_plan_list;
      LinearLayout linearPlanList = rootView.findViewById(id);
      if (linearPlanList == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      return new FramgentVideoChatPlanBinding((RelativeLayout) rootView, flContainer, ivScrollTop,
          linearPlanList, scrollLayout);
    }
    // Reached only by a break: if iv_scroll_top is absent, id is still R.id.iv_scroll_top and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
