/*
 * Wraps an empty-state layout for the AI message collection list whose only exposed view is its
 * LinearLayout root. With no child fields to resolve, bind performs no lookups and just wraps the
 * given view.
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

public final class LayoutAiMsgCollectionListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutAiMsgCollectionListEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiMsgCollectionListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiMsgCollectionListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_msg_collection_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiMsgCollectionListEmptyBinding bind(@NonNull View rootView) {
    // This is the only validation: a null view fails here with the message rootView, before the
    // cast, while a non-null view of another type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutAiMsgCollectionListEmptyBinding((LinearLayout) rootView);
  }
}
