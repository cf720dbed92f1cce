/*
 * Gives typed access to the views of renlator_custom_message_share: a ConstraintLayout content
 * area, an arrow icon and two TextViews under a LinearLayout root. inflate creates the layout and
 * passes the root to bind. bind looks up the four children by id in order and returns a binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * one.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.widget.IconFontTextView;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Typed references to the views of renlator_custom_message_share. linearShareMsg is the root itself.
 */
public final class RenlatorCustomMessageShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final IconFontTextView itvArrow;

  /**
   * Same object as rootView, set from the root rather than an id lookup.
   */
  @NonNull
  public final LinearLayout linearShareMsg;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private RenlatorCustomMessageShareBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull IconFontTextView itvArrow,
      @NonNull LinearLayout linearShareMsg, @NonNull TextView tvMessageContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.itvArrow = itvArrow;
    this.linearShareMsg = linearShareMsg;
    this.tvMessageContent = tvMessageContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenlatorCustomMessageShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenlatorCustomMessageShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent's layout params but returns the root itself.
    // With true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.renlator_custom_message_share, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenlatorCustomMessageShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to that view. If cl_content is absent, it is reported
    // and none of the later ids are checked.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.itv_arrow;
      IconFontTextView itvArrow = rootView.findViewById(id);
      if (itvArrow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after cl_content and
      // itv_arrow have already been found.
      LinearLayout linearShareMsg = (LinearLayout) rootView;

      id = R.id.tv_message_content;
      TextView tvMessageContent = rootView.findViewById(id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // linearShareMsg and rootView are the same object here.
      return new RenlatorCustomMessageShareBinding((LinearLayout) rootView, clContent, itvArrow,
          linearShareMsg, tvMessageContent, tvTitle);
    }
    // Only reached via a break; the name is in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
