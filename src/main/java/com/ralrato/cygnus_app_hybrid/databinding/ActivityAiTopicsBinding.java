/*
 * Gives typed access to the views of the activity_ai_topics layout: two images, a refreshable
 * list, a title bar and its text views. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which looks
 * up each child in turn and fails on the first one that is absent. The object is built through the
 * private constructor only after all eight views are found, so none of its fields is ever null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * Holds references to views the layout already owns. Reading a field repeats no lookup, because
 * each view was found once in bind.
 */
public final class ActivityAiTopicsBinding implements ViewBinding {
  /**
   * Private, and exposed by getRoot as a ConstraintLayout, which narrows the View type that
   * ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivPercent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout titleBarRoot;

  @NonNull
  public final TextView tvAiDesc;

  @NonNull
  public final IconFontTextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityAiTopicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivPercent, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ConstraintLayout titleBarRoot,
      @NonNull TextView tvAiDesc, @NonNull IconFontTextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.ivPercent = ivPercent;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.titleBarRoot = titleBarRoot;
    this.tvAiDesc = tvAiDesc;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so no container layout params are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root, not the parent. The
    // parent, when given, still lets the root's layout attributes produce params.
    View root = inflater.inflate(R.layout.activity_ai_topics, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiTopicsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, naming its ID.
    int id;
    // Checks run from iv_calendar to tv_title. If only iv_percent is absent, the block breaks with
    // id equal to R.id.iv_percent, and the exception names that view.
    missingId: {
      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_percent;
      ImageView ivPercent = ViewBindings.findChildViewById(rootView, id);
      if (ivPercent == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar_root;
      ConstraintLayout titleBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRoot == null) {
        break missingId;
      }

      id = R.id.tv_ai_desc;
      TextView tvAiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDesc == null) {
        break missingId;
      }

      id = R.id.tv_back;
      IconFontTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This runs only after all eight lookups succeed. The cast requires the inflated root to be
      // a ConstraintLayout, or it throws ClassCastException.
      return new ActivityAiTopicsBinding((ConstraintLayout) rootView, ivCalendar, ivPercent, rvList,
          swipeRefresh, titleBarRoot, tvAiDesc, tvBack, tvTitle);
    }
    // Because id was assigned just before the failed lookup, the message names exactly the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
