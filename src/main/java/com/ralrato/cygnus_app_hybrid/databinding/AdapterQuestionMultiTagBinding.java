/*
 * Binds adapter_question_multi_tag, whose root is itself a TextView, so bind needs no child
 * lookup. The binding exposes that same TextView both through getRoot and through tvAnswerItem.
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

public final class AdapterQuestionMultiTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAnswerItem;

  private AdapterQuestionMultiTagBinding(@NonNull TextView rootView,
      @NonNull TextView tvAnswerItem) {
    this.rootView = rootView;
    this.tvAnswerItem = tvAnswerItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuestionMultiTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuestionMultiTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_question_multi_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuestionMultiTagBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is rejected here
    // explicitly, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the inflated root is not a TextView, this cast throws ClassCastException. tvAnswerItem
    // and rootView end up as the same object.
    TextView tvAnswerItem = (TextView) rootView;

    return new AdapterQuestionMultiTagBinding((TextView) rootView, tvAnswerItem);
  }
}
