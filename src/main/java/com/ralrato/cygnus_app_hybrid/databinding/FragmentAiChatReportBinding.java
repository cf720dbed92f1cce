/*
 * Binds the views of the fragment_ai_chat_report layout to typed final fields, so callers need no
 * findViewById calls of their own. An instance can only be obtained through the two inflate
 * overloads or through bind. inflate turns the layout resource into a view tree, optionally adds
 * it to a parent, then hands the root to bind. bind looks up thirty required views by id in a
 * fixed order and throws at the first one that is absent. Otherwise it passes them all to the
 * private constructor, and the instance holds nothing beyond these references and the root
 * returned by getRoot.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing which
 * concrete layout was inflated.
 */
public final class FragmentAiChatReportBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout before construction, so it always has that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null because bind only constructs an instance after all thirty
   * lookups succeed, so callers may use the fields directly without null checks.
   */
  @NonNull
  public final LinearLayout clErrorStatus;

  @NonNull
  public final ConstraintLayout clStatusView;

  @NonNull
  public final RenlatorButton gbChat;

  @NonNull
  public final RenlatorButton gbRetry;

  @NonNull
  public final RenlatorButton gbSuggestionAction;

  @NonNull
  public final RenlatorButton gbTopicMore;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLoadingStatus;

  @NonNull
  public final LinearLayout llReportTopicTag;

  @NonNull
  public final LinearLayout llSession;

  @NonNull
  public final LinearLayout llSuggestion;

  @NonNull
  public final LinearLayout llTopics;

  @NonNull
  public final LinearLayout llTopicsEmpty;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final TextView tvEncourage;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvReportAwareness1;

  @NonNull
  public final TextView tvReportAwareness2;

  @NonNull
  public final TextView tvReportMainTag;

  @NonNull
  public final TextView tvReportSubTag;

  @NonNull
  public final TextView tvReportSummary;

  @NonNull
  public final TextView tvReportTopic;

  @NonNull
  public final TextView tvSessionDesc;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvSessionTime;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvTopicDesc;

  @NonNull
  public final View viewBottom;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null guarantee;
   * the arguments arrive in the same order as the fields are declared.
   */
  private FragmentAiChatReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clErrorStatus, @NonNull ConstraintLayout clStatusView,
      @NonNull RenlatorButton gbChat, @NonNull RenlatorButton gbRetry,
      @NonNull RenlatorButton gbSuggestionAction, @NonNull RenlatorButton gbTopicMore,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llLoadingStatus, @NonNull LinearLayout llReportTopicTag,
      @NonNull LinearLayout llSession, @NonNull LinearLayout llSuggestion,
      @NonNull LinearLayout llTopics, @NonNull LinearLayout llTopicsEmpty,
      @NonNull LottieAnimationView lottieLoading, @NonNull TextView tvEncourage,
      @NonNull TextView tvError, @NonNull TextView tvReportAwareness1,
      @NonNull TextView tvReportAwareness2, @NonNull TextView tvReportMainTag,
      @NonNull TextView tvReportSubTag, @NonNull TextView tvReportSummary,
      @NonNull TextView tvReportTopic, @NonNull TextView tvSessionDesc,
      @NonNull TextView tvSessionName, @NonNull TextView tvSessionTime,
      @NonNull TextView tvSuggestion, @NonNull TextView tvTopicDesc, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.clErrorStatus = clErrorStatus;
    this.clStatusView = clStatusView;
    this.gbChat = gbChat;
    this.gbRetry = gbRetry;
    this.gbSuggestionAction = gbSuggestionAction;
    this.gbTopicMore = gbTopicMore;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llBottom = llBottom;
    this.llLoadingStatus = llLoadingStatus;
    this.llReportTopicTag = llReportTopicTag;
    this.llSession = llSession;
    this.llSuggestion = llSuggestion;
    this.llTopics = llTopics;
    this.llTopicsEmpty = llTopicsEmpty;
    this.lottieLoading = lottieLoading;
    this.tvEncourage = tvEncourage;
    this.tvError = tvError;
    this.tvReportAwareness1 = tvReportAwareness1;
    this.tvReportAwareness2 = tvReportAwareness2;
    this.tvReportMainTag = tvReportMainTag;
    this.tvReportSubTag = tvReportSubTag;
    this.tvReportSummary = tvReportSummary;
    this.tvReportTopic = tvReportTopic;
    this.tvSessionDesc = tvSessionDesc;
    this.tvSessionName = tvSessionName;
    this.tvSessionTime = tvSessionTime;
    this.tvSuggestion = tvSuggestion;
    this.tvTopicDesc = tvTopicDesc;
    this.viewBottom = viewBottom;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, narrowing the ViewBinding return
   * type so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * this suits callers that add the view somewhere themselves later.
   */
  @NonNull
  public static FragmentAiChatReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and attachment are split: the inflater never attaches the view, and it is added by
   * hand only when attachToParent is true.
   */
  @NonNull
  public static FragmentAiChatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. Passing false
    // makes inflate return the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_ai_chat_report, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException; addView appends the root as the parent's last child.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout lacking a required id fails here at inflation
    // time rather than later, when a field is first used.
    return bind(root);
  }

  /**
   * Also usable directly on a tree inflated elsewhere; it either returns a complete binding or
   * throws, and never returns a partial one.
   */
  @NonNull
  public static FragmentAiChatReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: the success path returns from inside it, so control only reaches the code
    // after the block through a break, with id still holding the lookup that failed.
    missingId: {
      // Lookups run in declaration order, so when several views are absent only the first one in
      // this sequence is reported. For example, if both tv_error and view_bottom are missing, the
      // message names tv_error.
      id = R.id.cl_error_status;
      LinearLayout clErrorStatus = ViewBindings.findChildViewById(rootView, id);
      if (clErrorStatus == null) {
        break missingId;
      }

      id = R.id.cl_status_view;
      ConstraintLayout clStatusView = ViewBindings.findChildViewById(rootView, id);
      if (clStatusView == null) {
        break missingId;
      }

      id = R.id.gb_chat;
      RenlatorButton gbChat = ViewBindings.findChildViewById(rootView, id);
      if (gbChat == null) {
        break missingId;
      }

      id = R.id.gb_retry;
      RenlatorButton gbRetry = ViewBindings.findChildViewById(rootView, id);
      if (gbRetry == null) {
        break missingId;
      }

      id = R.id.gb_suggestion_action;
      RenlatorButton gbSuggestionAction = ViewBindings.findChildViewById(rootView, id);
      if (gbSuggestionAction == null) {
        break missingId;
      }

      id = R.id.gb_topic_more;
      RenlatorButton gbTopicMore = ViewBindings.findChildViewById(rootView, id);
      if (gbTopicMore == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_loading_status;
      LinearLayout llLoadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingStatus == null) {
        break missingId;
      }

      id = R.id.ll_report_topic_tag;
      LinearLayout llReportTopicTag = ViewBindings.findChildViewById(rootView, id);
      if (llReportTopicTag == null) {
        break missingId;
      }

      id = R.id.ll_session;
      LinearLayout llSession = ViewBindings.findChildViewById(rootView, id);
      if (llSession == null) {
        break missingId;
      }

      id = R.id.ll_suggestion;
      LinearLayout llSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestion == null) {
        break missingId;
      }

      id = R.id.ll_topics;
      LinearLayout llTopics = ViewBindings.findChildViewById(rootView, id);
      if (llTopics == null) {
        break missingId;
      }

      id = R.id.ll_topics_empty;
      LinearLayout llTopicsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llTopicsEmpty == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.tv_encourage;
      TextView tvEncourage = ViewBindings.findChildViewById(rootView, id);
      if (tvEncourage == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_report_awareness1;
      TextView tvReportAwareness1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAwareness1 == null) {
        break missingId;
      }

      id = R.id.tv_report_awareness2;
      TextView tvReportAwareness2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAwareness2 == null) {
        break missingId;
      }

      id = R.id.tv_report_main_tag;
      TextView tvReportMainTag = ViewBindings.findChildViewById(rootView, id);
      if (tvReportMainTag == null) {
        break missingId;
      }

      id = R.id.tv_report_sub_tag;
      TextView tvReportSubTag = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSubTag == null) {
        break missingId;
      }

      id = R.id.tv_report_summary;
      TextView tvReportSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSummary == null) {
        break missingId;
      }

      id = R.id.tv_report_topic;
      TextView tvReportTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTopic == null) {
        break missingId;
      }

      id = R.id.tv_session_desc;
      TextView tvSessionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDesc == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_session_time;
      TextView tvSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTime == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_topic_desc;
      TextView tvTopicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDesc == null) {
        break missingId;
      }

      // viewBottom is typed as plain View, so a view of any class carrying this id satisfies the
      // lookup.
      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast makes a root that is not a ConstraintLayout fail with ClassCastException, and
      // that is only detected after all thirty views have been found.
      return new FragmentAiChatReportBinding((ConstraintLayout) rootView, clErrorStatus,
          clStatusView, gbChat, gbRetry, gbSuggestionAction, gbTopicMore, ivLeft, ivRight, llBottom,
          llLoadingStatus, llReportTopicTag, llSession, llSuggestion, llTopics, llTopicsEmpty,
          lottieLoading, tvEncourage, tvError, tvReportAwareness1, tvReportAwareness2,
          tvReportMainTag, tvReportSubTag, tvReportSummary, tvReportTopic, tvSessionDesc,
          tvSessionName, tvSessionTime, tvSuggestion, tvTopicDesc, viewBottom);
    }
    // getResourceName returns the full package:type/entry form, ending in id/tv_session_time if
    // that lookup failed, which reads better in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled by a NullPointerException rather than a custom type; nothing
    // here catches it, so it propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
