/*
 * Wraps the layout_visitor_consult_tab_manual_start layout, whose root is a FrameLayout with no
 * child views bound; inflate creates the tree and bind only wraps its root for getRoot.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutVisitorConsultTabManualStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutVisitorConsultTabManualStartBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitorConsultTabManualStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitorConsultTabManualStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens below when requested
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_visitor_consult_tab_manual_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitorConsultTabManualStartBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView; a root of another
    // type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutVisitorConsultTabManualStartBinding((FrameLayout) rootView);
  }
}
