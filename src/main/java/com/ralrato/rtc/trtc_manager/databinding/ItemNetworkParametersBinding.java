/*
 * Wraps the item_network_parameters layout, whose ConstraintLayout root is held alone, because
 * bind looks up no children by id.
 */
package com.ralrato.rtc.trtc_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrato.rtc.trtc_manager.R;

public final class ItemNetworkParametersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemNetworkParametersBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworkParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworkParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_network_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworkParametersBinding bind(@NonNull View rootView) {
    // With no ids to check, the only failure caught here is a null root, reported with the message
    // rootView instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout, for example when bind is
    // handed a view from a different layout.
    return new ItemNetworkParametersBinding((ConstraintLayout) rootView);
  }
}
