/*
 * Binds adapter_search_consultant_history_tag_view, whose root is a single TextView exposed both
 * through getRoot and as cbTag. No child lookups occur; bind only null-checks and casts the root.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterSearchConsultantHistoryTagViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cbTag;

  private AdapterSearchConsultantHistoryTagViewBinding(@NonNull TextView rootView,
      @NonNull TextView cbTag) {
    this.rootView = rootView;
    this.cbTag = cbTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchConsultantHistoryTagViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchConsultantHistoryTagViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params, because attachment is left to the
    // addView below.
    View root = inflater.inflate(R.layout.adapter_search_consultant_history_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchConsultantHistoryTagViewBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, as the annotation gives no run-time guarantee.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cbTag is the root itself; a root that is not a TextView throws ClassCastException here.
    TextView cbTag = (TextView) rootView;

    return new AdapterSearchConsultantHistoryTagViewBinding((TextView) rootView, cbTag);
  }
}
