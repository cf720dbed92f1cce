/*
 * Gives typed access to the five TextViews of renlator_custom_message_risk_escalation under a
 * LinearLayout root. inflate builds the layout and passes the root to bind. bind searches for each
 * text view by id in a fixed order and returns a binding only if all five exist. The first absent
 * view ends the search and raises a NullPointerException carrying that view's resource name. The
 * root is cast to LinearLayout only after every lookup has succeeded.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Typed references to the five text views of renlator_custom_message_risk_escalation. After bind
 * returns, all are set.
 */
public final class RenlatorCustomMessageRiskEscalationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBottomMore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvStopService;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only instances are those bind builds once all five views are found.
   */
  private RenlatorCustomMessageRiskEscalationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBottomMore, @NonNull TextView tvContent,
      @NonNull TextView tvSecondTitle, @NonNull TextView tvStopService,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBottomMore = tvBottomMore;
    this.tvContent = tvContent;
    this.tvSecondTitle = tvSecondTitle;
    this.tvStopService = tvStopService;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenlatorCustomMessageRiskEscalationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenlatorCustomMessageRiskEscalationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent but returns the root
    // itself. With true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.renlator_custom_message_risk_escalation, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenlatorCustomMessageRiskEscalationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id at the view that failed. If tv_content is absent, tv_content is
    // reported even when later views are also absent.
    missingId: {
      id = R.id.tv_bottom_more;
      TextView tvBottomMore = rootView.findViewById(id);
      if (tvBottomMore == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_stop_service;
      TextView tvStopService = rootView.findViewById(id);
      if (tvStopService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout; by this point
      // all five text views have been found.
      return new RenlatorCustomMessageRiskEscalationBinding((LinearLayout) rootView, tvBottomMore,
          tvContent, tvSecondTitle, tvStopService, tvTitle);
    }
    // Reached only through a break; the resource name has the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
