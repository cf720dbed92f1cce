/*
 * Wraps the inflated renlator_custom_message_discard layout, whose ConstraintLayout root is the
 * only view it exposes, as both getRoot and consultChildLayout. inflate creates the view and
 * passes it to bind, which does no child lookups.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Binding for renlator_custom_message_discard, whose only named view is the layout root itself.
 */
public final class RenlatorCustomMessageDiscardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout consultChildLayout;

  private RenlatorCustomMessageDiscardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consultChildLayout) {
    this.rootView = rootView;
    this.consultChildLayout = consultChildLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenlatorCustomMessageDiscardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenlatorCustomMessageDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; any attaching is done by addView, so the root
    // itself is returned. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.renlator_custom_message_discard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenlatorCustomMessageDiscardBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout consultChildLayout = (ConstraintLayout) rootView;

    return new RenlatorCustomMessageDiscardBinding((ConstraintLayout) rootView, consultChildLayout);
  }
}
