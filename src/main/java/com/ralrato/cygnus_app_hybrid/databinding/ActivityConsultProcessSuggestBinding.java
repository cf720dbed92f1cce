/*
 * Wraps the activity_consult_process_suggest layout, pairing its LinearLayout root with the
 * FrameLayout whose id is wv. Inflation goes through the three-argument inflate, which inflates
 * detached, attaches on request and hands the root to bind for the lookup.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

/**
 * Binding for activity_consult_process_suggest.
 */
public final class ActivityConsultProcessSuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.wv in bind and non-null on any binding, since bind throws before
   * constructing one otherwise.
   */
  @NonNull
  public final FrameLayout wv;

  private ActivityConsultProcessSuggestBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout wv) {
    this.rootView = rootView;
    this.wv = wv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultProcessSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultProcessSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_consult_process_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultProcessSuggestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If wv is missing, id is left at R.id.wv when the block is exited, so the thrown message
      // names that id.
      id = R.id.wv;
      FrameLayout wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      return new ActivityConsultProcessSuggestBinding((LinearLayout) rootView, wv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
