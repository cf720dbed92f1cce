/*
 * Binds bottom_sheet_plan_intro: a ConstraintLayout root containing a FrameLayout, a close
 * IconFontTextView and a title TextView. The inflate overloads load the layout without attaching,
 * optionally add it to a parent, and then delegate to bind. bind finds frame_layout, iftv_close
 * and tv_title in that order and either returns a binding holding all three or throws, naming the
 * first id it could not find.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class BottomSheetPlanIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IconFontTextView iftvClose;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetPlanIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull IconFontTextView iftvClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.iftvClose = iftvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPlanIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater still lets a non-null parent supply layout params; the
   * explicit addView then attaches the view only when requested.
   */
  @NonNull
  public static BottomSheetPlanIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_plan_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPlanIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iftv_close;
      IconFontTextView iftvClose = ViewBindings.findChildViewById(rootView, id);
      if (iftvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so the binding never holds a null child.
      return new BottomSheetPlanIntroBinding((ConstraintLayout) rootView, frameLayout, iftvClose,
          tvTitle);
    }
    // id holds whichever lookup failed, so the message names exactly one missing view, the first
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
