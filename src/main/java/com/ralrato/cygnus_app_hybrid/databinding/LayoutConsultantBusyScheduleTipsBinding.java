/*
 * Binds the consultant busy-schedule tip: a ConstraintLayout root with an icon-font close view and
 * a message text view. inflate loads the layout, optionally adds it to a parent, and passes the
 * root to bind. bind finds both children by id and throws NullPointerException naming the first
 * one absent, so a returned binding always holds both.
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

/**
 * 顾问日程繁忙提示.
 * <p>
 */
public final class LayoutConsultantBusyScheduleTipsBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a ConstraintLayout or bind raises
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 关闭图标.
   * <p>
   */
  @NonNull
  public final IconFontTextView ivTipClose;

  /**
   * 提示信息.
   * <p>
   */
  @NonNull
  public final TextView tvMsg;

  private LayoutConsultantBusyScheduleTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView ivTipClose, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivTipClose = ivTipClose;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsultantBusyScheduleTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsultantBusyScheduleTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below via addView, so a null
    // parent with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.layout_consultant_busy_schedule_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsultantBusyScheduleTipsBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks here with id left on that view; e.g. if iv_tip_close is
    // absent, tv_msg is not looked up and the message names iv_tip_close.
    missingId: {
      id = R.id.iv_tip_close;
      IconFontTextView ivTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipClose == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new LayoutConsultantBusyScheduleTipsBinding((ConstraintLayout) rootView, ivTipClose,
          tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
