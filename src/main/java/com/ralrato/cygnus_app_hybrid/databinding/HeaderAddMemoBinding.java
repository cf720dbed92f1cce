/*
 * Binds the header_add_memo layout, a LinearLayout root with two TextViews, to typed fields.
 * inflate builds the tree and defers to bind, which finds tv_add_memo and then tv_memo_suggest and
 * fails on the first one absent.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

public final class HeaderAddMemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddMemo;

  @NonNull
  public final TextView tvMemoSuggest;

  private HeaderAddMemoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddMemo,
      @NonNull TextView tvMemoSuggest) {
    this.rootView = rootView;
    this.tvAddMemo = tvAddMemo;
    this.tvMemoSuggest = tvMemoSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAddMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAddMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_add_memo, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAddMemoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error path with
    // id still set.
    missingId: {
      id = R.id.tv_add_memo;
      TextView tvAddMemo = rootView.findViewById(id);
      if (tvAddMemo == null) {
        break missingId;
      }

      id = R.id.tv_memo_suggest;
      TextView tvMemoSuggest = rootView.findViewById(id);
      if (tvMemoSuggest == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new HeaderAddMemoBinding((LinearLayout) rootView, tvAddMemo, tvMemoSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
