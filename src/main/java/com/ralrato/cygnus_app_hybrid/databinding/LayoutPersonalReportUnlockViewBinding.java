/*
 * Binds the personal-report unlock layout, whose root is a PersonalReportView exposed both through
 * getRoot and as reportView. inflate loads the layout, optionally adds it to a parent, and passes
 * it to bind. bind has no child ids to find; it rejects null and casts the root once for both
 * fields.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;
import com.ralrato.cygnus_app_hybrid.widget.PersonalReportView;

/**
 * 个人报告自组件.
 * <p>
 */
public final class LayoutPersonalReportUnlockViewBinding implements ViewBinding {
  /**
   * Holds the same object as reportView; bind casts its argument to PersonalReportView, so any
   * other root type raises ClassCastException.
   */
  @NonNull
  private final PersonalReportView rootView;

  @NonNull
  public final PersonalReportView reportView;

  private LayoutPersonalReportUnlockViewBinding(@NonNull PersonalReportView rootView,
      @NonNull PersonalReportView reportView) {
    this.rootView = rootView;
    this.reportView = reportView;
  }

  @Override
  @NonNull
  public PersonalReportView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalReportUnlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalReportUnlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_personal_report_unlock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalReportUnlockViewBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass through both casts and produce a binding with null fields,
    // so it is rejected here with NullPointerException("rootView").
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The report view is the root itself, so no lookup is needed and bind has no missing-id path.
    PersonalReportView reportView = (PersonalReportView) rootView;

    return new LayoutPersonalReportUnlockViewBinding((PersonalReportView) rootView, reportView);
  }
}
