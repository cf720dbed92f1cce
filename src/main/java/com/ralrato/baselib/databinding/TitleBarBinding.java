/*
 * Binds the title_bar layout: a ConstraintLayout root, back and right-icon views of type
 * IconFontTextView, and a plain title TextView. inflate feeds bind, which finds the three children
 * by id and builds the holder. If a child is missing, bind throws a NullPointerException naming
 * the first id it could not find. titleBarRoot is the root itself rather than a separate child.
 */
package com.ralrato.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.R;
import com.ralrato.baselib.widget.IconFontTextView;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout titleBarRoot;

  /**
   * bind casts the found view to IconFontTextView, so the layout must use that class or a subclass
   * for tv_back and tv_right_icon.
   */
  @NonNull
  public final IconFontTextView tvBack;

  @NonNull
  public final IconFontTextView tvRightIcon;

  @NonNull
  public final TextView tvTitle;

  private TitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleBarRoot, @NonNull IconFontTextView tvBack,
      @NonNull IconFontTextView tvRightIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleBarRoot = titleBarRoot;
    this.tvBack = tvBack;
    this.tvRightIcon = tvRightIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returning the layout root rather than the parent depends on attachToRoot being false here.
    // Any attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout titleBarRoot = (ConstraintLayout) rootView;

      id = R.id.tv_back;
      IconFontTextView tvBack = (IconFontTextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_right_icon;
      IconFontTextView tvRightIcon = (IconFontTextView) rootView.findViewById(id);
      if (tvRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleBarBinding((ConstraintLayout) rootView, titleBarRoot, tvBack, tvRightIcon,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
