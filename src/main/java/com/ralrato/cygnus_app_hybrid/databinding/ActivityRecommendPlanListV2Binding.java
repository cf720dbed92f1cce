package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * A view binding class for the layout resource R.layout.activity_recommend_plan_list_v2.<br>
 * <br>
 * Instances of this class provide code-safe and null-safe access to views in the layout file.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 * @see #getRoot()
 * @see androidx.viewbinding.ViewBinding
 */
public final class ActivityRecommendPlanListV2Binding implements ViewBinding {
  /** The root view that this instance binds to. */
  @NonNull
  private final ConstraintLayout rootView;

  /** The view within the layout resource with the ID with value {@code R.id.iv_plan_intro}. */
  @NonNull
  public final ImageView ivPlanIntro;

  /** The view within the layout resource with the ID with value {@code R.id.iv_qy_wechat}. */
  @NonNull
  public final ImageView ivQyWechat;

  /** The view within the layout resource with the ID with value {@code R.id.iv_scroll_top}. */
  @NonNull
  public final ImageView ivScrollTop;

  /** The view within the layout resource with the ID with value {@code R.id.linear_indicator}. */
  @NonNull
  public final LinearLayout linearIndicator;

  /** The view within the layout resource with the ID with value {@code R.id.rv_plan_list}. */
  @NonNull
  public final RecyclerView rvPlanList;

  /** The view within the layout resource with the ID with value {@code R.id.scroll_layout}. */
  @NonNull
  public final NestedScrollView scrollLayout;

  /** The view within the layout resource with the ID with value {@code R.id.title_bar_root}. */
  @NonNull
  public final ConstraintLayout titleBarRoot;

  /** The view within the layout resource with the ID with value {@code R.id.tv_back}. */
  @NonNull
  public final IconFontTextView tvBack;

  /** The view within the layout resource with the ID with value {@code R.id.tv_right_icon}. */
  @NonNull
  public final IconFontTextView tvRightIcon;

  /** The view within the layout resource with the ID with value {@code R.id.tv_title}. */
  @NonNull
  public final TextView tvTitle;

  /** The view within the layout resource with the ID with value {@code R.id.webview_container}. */
  @NonNull
  public final FrameLayout webviewContainer;

  /**
   * Private and reached only from bind after all eleven lookups succeed, so every field is
   * non-null.
   */
  private ActivityRecommendPlanListV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlanIntro, @NonNull ImageView ivQyWechat,
      @NonNull ImageView ivScrollTop, @NonNull LinearLayout linearIndicator,
      @NonNull RecyclerView rvPlanList, @NonNull NestedScrollView scrollLayout,
      @NonNull ConstraintLayout titleBarRoot, @NonNull IconFontTextView tvBack,
      @NonNull IconFontTextView tvRightIcon, @NonNull TextView tvTitle,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.ivPlanIntro = ivPlanIntro;
    this.ivQyWechat = ivQyWechat;
    this.ivScrollTop = ivScrollTop;
    this.linearIndicator = linearIndicator;
    this.rvPlanList = rvPlanList;
    this.scrollLayout = scrollLayout;
    this.titleBarRoot = titleBarRoot;
    this.tvBack = tvBack;
    this.tvRightIcon = tvRightIcon;
    this.tvTitle = tvTitle;
    this.webviewContainer = webviewContainer;
  }

  /**
   * Returns the view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendPlanListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendPlanListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the inflated root rather than the parent, while the parent still
    // provides layout params. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_recommend_plan_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendPlanListV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported.
    int id;
    // The eleven lookups run in field order and stop at the first miss, so only one missing view
    // is reported at a time. Lookups descend through nested containers such as scroll_layout and
    // title_bar_root, but never match rootView itself. On a duplicated ID, the match in the
    // earliest child subtree wins.
    missingId: {
      id = R.id.iv_plan_intro;
      ImageView ivPlanIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanIntro == null) {
        break missingId;
      }

      id = R.id.iv_qy_wechat;
      ImageView ivQyWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivQyWechat == null) {
        break missingId;
      }

      id = R.id.iv_scroll_top;
      ImageView ivScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollTop == null) {
        break missingId;
      }

      id = R.id.linear_indicator;
      LinearLayout linearIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearIndicator == null) {
        break missingId;
      }

      id = R.id.rv_plan_list;
      RecyclerView rvPlanList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanList == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_root;
      ConstraintLayout titleBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRoot == null) {
        break missingId;
      }

      id = R.id.tv_back;
      // The found view must be an IconFontTextView, not just any TextView, or the assignment
      // throws ClassCastException.
      IconFontTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_right_icon;
      IconFontTextView tvRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityRecommendPlanListV2Binding((ConstraintLayout) rootView, ivPlanIntro,
          ivQyWechat, ivScrollTop, linearIndicator, rvPlanList, scrollLayout, titleBarRoot, tvBack,
          tvRightIcon, tvTitle, webviewContainer);
    }
    // For example, a missing webview_container gives
    // "com.ralrato.cygnus_app_hybrid:id/webview_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
