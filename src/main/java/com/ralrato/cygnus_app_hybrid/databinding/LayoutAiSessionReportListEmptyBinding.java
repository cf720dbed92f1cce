/*
 * Wraps the empty-state layout for the AI session report list. The LinearLayout root is the whole
 * binding, with no named children. Callers inflate it or pass an existing view to bind, then use
 * getRoot().
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutAiSessionReportListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutAiSessionReportListEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiSessionReportListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiSessionReportListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_session_report_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiSessionReportListEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child ids are checked, so any LinearLayout is accepted, even one that did not come from
    // layout_ai_session_report_list_empty.
    return new LayoutAiSessionReportListEmptyBinding((LinearLayout) rootView);
  }
}
