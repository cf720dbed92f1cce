/*
 * Binds a small ConstraintLayout containing two image views, ivPaint and ivPaintTips. bind
 * resolves ivPaint first and then ivPaintTips. It returns the holder only when both exist, and
 * otherwise throws with the missing entry's name. The inflate overloads just create the view tree
 * and defer to bind.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutAiChatPaintStatusViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPaint;

  @NonNull
  public final ImageView ivPaintTips;

  private LayoutAiChatPaintStatusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPaint, @NonNull ImageView ivPaintTips) {
    this.rootView = rootView;
    this.ivPaint = ivPaint;
    this.ivPaintTips = ivPaintTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiChatPaintStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiChatPaintStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated here must declare both iv_paint and iv_paint_tips beneath its root, or
    // bind throws immediately after inflation.
    View root = inflater.inflate(R.layout.layout_ai_chat_paint_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiChatPaintStatusViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_paint;
      ImageView ivPaint = ViewBindings.findChildViewById(rootView, id);
      if (ivPaint == null) {
        break missingId;
      }

      id = R.id.iv_paint_tips;
      ImageView ivPaintTips = ViewBindings.findChildViewById(rootView, id);
      if (ivPaintTips == null) {
        break missingId;
      }

      // Both children are known to be non-null at this point, which is what makes the @NonNull
      // annotations on the public fields hold.
      return new LayoutAiChatPaintStatusViewBinding((ConstraintLayout) rootView, ivPaint,
          ivPaintTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
