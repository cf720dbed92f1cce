/*
 * Binds the ConstraintLayout from widget_personal_report_label_view to an ImageView itvScore and
 * two TextViews, tvReportScore and tvScoreName. bind resolves those children by id in order. The
 * field llReportUnlock is not searched for but set to the root itself, so it and getRoot return
 * the same view. Any child that is not found ends bind with a NullPointerException naming its id.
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

public final class WidgetPersonalReportLabelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itvScore;

  @NonNull
  public final ConstraintLayout llReportUnlock;

  @NonNull
  public final TextView tvReportScore;

  @NonNull
  public final TextView tvScoreName;

  private WidgetPersonalReportLabelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itvScore, @NonNull ConstraintLayout llReportUnlock,
      @NonNull TextView tvReportScore, @NonNull TextView tvScoreName) {
    this.rootView = rootView;
    this.itvScore = itvScore;
    this.llReportUnlock = llReportUnlock;
    this.tvReportScore = tvReportScore;
    this.tvScoreName = tvScoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPersonalReportLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPersonalReportLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout parameters during inflation. addView below attaches
    // the view on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_personal_report_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPersonalReportLabelViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id is searched first, so a missing itv_score is reported even if both text views are
      // missing too.
      id = R.id.itv_score;
      ImageView itvScore = ViewBindings.findChildViewById(rootView, id);
      if (itvScore == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a ConstraintLayout passes the
      // itv_score search and then fails here with ClassCastException.
      ConstraintLayout llReportUnlock = (ConstraintLayout) rootView;

      id = R.id.tv_report_score;
      TextView tvReportScore = ViewBindings.findChildViewById(rootView, id);
      if (tvReportScore == null) {
        break missingId;
      }

      id = R.id.tv_score_name;
      TextView tvScoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreName == null) {
        break missingId;
      }

      return new WidgetPersonalReportLabelViewBinding((ConstraintLayout) rootView, itvScore,
          llReportUnlock, tvReportScore, tvScoreName);
    }
    // id holds the failed lookup, for example R.id.tv_score_name when every earlier child exists.
    // getResourceName expands it into the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
