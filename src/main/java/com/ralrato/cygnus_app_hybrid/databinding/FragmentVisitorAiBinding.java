/*
 * Binds the views of R.layout.fragment_visitor_ai to typed fields: two ImageViews, six TextViews
 * and one plain View under a ConstraintLayout root. Both inflate overloads end in bind. bind looks
 * up each child by id in a fixed order, then either builds the binding or throws on the first id
 * it cannot find. The fields are final and set once, so the binding holds the views that were
 * present when bind ran.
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

/**
 * Instances come only from bind, because the constructor is private, and every field is non-null
 * once an instance is built.
 */
public final class FragmentVisitorAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowEntry;

  @NonNull
  public final ImageView ivReports;

  @NonNull
  public final TextView tvIntroEn;

  @NonNull
  public final TextView tvIntroZh;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVersion;

  /**
   * The field is typed as plain View, so a widget of any class with id view_click satisfies the
   * lookup.
   */
  @NonNull
  public final View viewClick;

  private FragmentVisitorAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowEntry, @NonNull ImageView ivReports, @NonNull TextView tvIntroEn,
      @NonNull TextView tvIntroZh, @NonNull TextView tvName, @NonNull TextView tvTag,
      @NonNull TextView tvTips, @NonNull TextView tvVersion, @NonNull View viewClick) {
    this.rootView = rootView;
    this.ivArrowEntry = ivArrowEntry;
    this.ivReports = ivReports;
    this.tvIntroEn = tvIntroEn;
    this.tvIntroZh = tvIntroZh;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTips = tvTips;
    this.tvVersion = tvVersion;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind cast to ConstraintLayout; after inflate, this is the freshly
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static FragmentVisitorAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so parent only supplies layout params here.
    // Attaching is done explicitly below, which keeps root as the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_visitor_ai, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorAiBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    // For example, if iv_reports is absent, id holds R.id.iv_reports at the throw, and the seven
    // later ids are never looked up.
    missingId: {
      id = R.id.iv_arrow_entry;
      ImageView ivArrowEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowEntry == null) {
        break missingId;
      }

      id = R.id.iv_reports;
      ImageView ivReports = ViewBindings.findChildViewById(rootView, id);
      if (ivReports == null) {
        break missingId;
      }

      id = R.id.tv_intro_en;
      TextView tvIntroEn = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroEn == null) {
        break missingId;
      }

      id = R.id.tv_intro_zh;
      TextView tvIntroZh = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroZh == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this cast is reached only
      // after all nine lookups succeed.
      return new FragmentVisitorAiBinding((ConstraintLayout) rootView, ivArrowEntry, ivReports,
          tvIntroEn, tvIntroZh, tvName, tvTag, tvTips, tvVersion, viewClick);
    }
    // Turns the id into its full name, e.g. "com.ralrato.cygnus_app_hybrid:id/tv_tips", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception carrying the resource name, so this method never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
