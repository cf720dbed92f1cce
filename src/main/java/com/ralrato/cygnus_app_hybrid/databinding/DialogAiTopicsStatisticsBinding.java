/*
 * Holds typed references to the eleven named views of the dialog_ai_topics_statistics layout, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and pass
 * it to bind, which finds each required child by ID and constructs the binding. bind can also be
 * called on a tree that was inflated elsewhere. Every reference is final and set once, so a
 * binding always reflects the tree it was built from.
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

import com.ralrato.baselib.widget.GradientProgressBar;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.baselib.widget.RingProgressView;
import com.ralrato.cygnus_app_hybrid.R;

public final class DialogAiTopicsStatisticsBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which meets the ViewBinding contract
   * with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These four sections, the three ring views and the gradient bar below are all non-null once
   * bind returns, because bind throws rather than build a binding with any view absent.
   */
  @NonNull
  public final ConstraintLayout clAgreeTopics;

  @NonNull
  public final ConstraintLayout clChatTopics;

  @NonNull
  public final ConstraintLayout clDisagreeTopics;

  @NonNull
  public final ConstraintLayout clTotalTopics;

  @NonNull
  public final IconFontTextView closeLine;

  @NonNull
  public final RingProgressView progressAgree;

  @NonNull
  public final RingProgressView progressChat;

  @NonNull
  public final RingProgressView progressDisagree;

  @NonNull
  public final GradientProgressBar totalProgress;

  @NonNull
  public final TextView tvTopicsTotalPercent;

  @NonNull
  public final TextView tvTopicsTotalPercentUnit;

  /**
   * Private, so instances come only from bind, the one place where the presence of every view is
   * checked.
   */
  private DialogAiTopicsStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAgreeTopics, @NonNull ConstraintLayout clChatTopics,
      @NonNull ConstraintLayout clDisagreeTopics, @NonNull ConstraintLayout clTotalTopics,
      @NonNull IconFontTextView closeLine, @NonNull RingProgressView progressAgree,
      @NonNull RingProgressView progressChat, @NonNull RingProgressView progressDisagree,
      @NonNull GradientProgressBar totalProgress, @NonNull TextView tvTopicsTotalPercent,
      @NonNull TextView tvTopicsTotalPercentUnit) {
    this.rootView = rootView;
    this.clAgreeTopics = clAgreeTopics;
    this.clChatTopics = clChatTopics;
    this.clDisagreeTopics = clDisagreeTopics;
    this.clTotalTopics = clTotalTopics;
    this.closeLine = closeLine;
    this.progressAgree = progressAgree;
    this.progressChat = progressChat;
    this.progressDisagree = progressDisagree;
    this.totalProgress = totalProgress;
    this.tvTopicsTotalPercent = tvTopicsTotalPercent;
    this.tvTopicsTotalPercentUnit = tvTopicsTotalPercentUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiTopicsStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params, and the tree stays
    // detached until the caller adds getRoot() to a container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiTopicsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to create the root's layout params, because attach is
    // passed as false; attaching, when requested, is done by the explicit addView below, and the
    // same root reaches bind either way.
    View root = inflater.inflate(R.layout.dialog_ai_topics_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiTopicsStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so after a break it holds
    // the first missing ID. For example, if close_line is absent, the four layouts are found, id
    // is R.id.close_line, and the later views are never searched.
    missingId: {
      id = R.id.cl_agree_topics;
      // findChildViewById searches the root's descendants rather than the root itself and returns
      // null when no view has the ID. If the view found has a different type, the assignment fails
      // with ClassCastException.
      ConstraintLayout clAgreeTopics = ViewBindings.findChildViewById(rootView, id);
      if (clAgreeTopics == null) {
        break missingId;
      }

      id = R.id.cl_chat_topics;
      ConstraintLayout clChatTopics = ViewBindings.findChildViewById(rootView, id);
      if (clChatTopics == null) {
        break missingId;
      }

      id = R.id.cl_disagree_topics;
      ConstraintLayout clDisagreeTopics = ViewBindings.findChildViewById(rootView, id);
      if (clDisagreeTopics == null) {
        break missingId;
      }

      id = R.id.cl_total_topics;
      ConstraintLayout clTotalTopics = ViewBindings.findChildViewById(rootView, id);
      if (clTotalTopics == null) {
        break missingId;
      }

      id = R.id.close_line;
      IconFontTextView closeLine = ViewBindings.findChildViewById(rootView, id);
      if (closeLine == null) {
        break missingId;
      }

      id = R.id.progress_agree;
      RingProgressView progressAgree = ViewBindings.findChildViewById(rootView, id);
      if (progressAgree == null) {
        break missingId;
      }

      id = R.id.progress_chat;
      RingProgressView progressChat = ViewBindings.findChildViewById(rootView, id);
      if (progressChat == null) {
        break missingId;
      }

      id = R.id.progress_disagree;
      RingProgressView progressDisagree = ViewBindings.findChildViewById(rootView, id);
      if (progressDisagree == null) {
        break missingId;
      }

      id = R.id.total_progress;
      GradientProgressBar totalProgress = ViewBindings.findChildViewById(rootView, id);
      if (totalProgress == null) {
        break missingId;
      }

      id = R.id.tv_topics_total_percent;
      TextView tvTopicsTotalPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicsTotalPercent == null) {
        break missingId;
      }

      id = R.id.tv_topics_total_percent_unit;
      TextView tvTopicsTotalPercentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicsTotalPercentUnit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new DialogAiTopicsStatisticsBinding((ConstraintLayout) rootView, clAgreeTopics,
          clChatTopics, clDisagreeTopics, clTotalTopics, closeLine, progressAgree, progressChat,
          progressDisagree, totalProgress, tvTopicsTotalPercent, tvTopicsTotalPercentUnit);
    }
    // This point is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
