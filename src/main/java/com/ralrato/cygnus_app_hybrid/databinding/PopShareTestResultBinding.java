/*
 * Binds the pop_share_test_result layout, a FrameLayout root holding linear_share, to typed
 * fields. inflate builds the tree and bind looks up the one child, returning it with the root or
 * throwing when it is absent.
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

import com.ralrato.cygnus_app_hybrid.R;

public final class PopShareTestResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearShare;

  private PopShareTestResultBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearShare) {
    this.rootView = rootView;
    this.linearShare = linearShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so bind always gets this layout's root; addView below handles attaching
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_share_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareTestResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_share;
      LinearLayout linearShare = rootView.findViewById(id);
      if (linearShare == null) {
        break missingId;
      }

      return new PopShareTestResultBinding((FrameLayout) rootView, linearShare);
    }
    // With a single lookup, any failure here means linear_share was not under the root, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
