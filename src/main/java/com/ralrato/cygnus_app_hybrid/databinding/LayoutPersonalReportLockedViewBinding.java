/*
 * Binds the three views of the locked personal-report layout. The layout is inflated with its root
 * constraint layout unattached, and the `bind` method looks up the description and title text
 * views by ID. If either view is missing, it throws with that view's resource name. The root view
 * doubles as `clLockedView`.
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

import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutPersonalReportLockedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLockedView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private LayoutPersonalReportLockedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLockedView, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLockedView = clLockedView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalReportLockedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalReportLockedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that `bind` expects; when
    // `attachToParent` is true, `parent` must be non-null because it is added manually.
    View root = inflater.inflate(R.layout.layout_personal_report_locked_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalReportLockedViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with `id` still holding the missing view's ID;
    // for example, if `tv_desc` is absent, the thrown message names `tv_desc`.
    missingId: {
      // The root itself is the locked-view container, so no lookup is needed and the cast fails if
      // the layout root is not a `ConstraintLayout`.
      ConstraintLayout clLockedView = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPersonalReportLockedViewBinding((ConstraintLayout) rootView, clLockedView,
          tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
