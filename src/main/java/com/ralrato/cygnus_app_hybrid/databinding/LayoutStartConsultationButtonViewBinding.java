/*
 * Inflates or binds the layout_start_consultation_button_view resource and exposes its
 * ConstraintLayout root, a LinearLayout and three TextViews as final fields. Every inflate path
 * ends in bind, which looks up the four children in a set order. bind throws at the first missing
 * id, so no field of a built binding is null.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class LayoutStartConsultationButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llButtonDone;

  @NonNull
  public final TextView tvActionContent;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvButtonTodo;

  private LayoutStartConsultationButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llButtonDone, @NonNull TextView tvActionContent,
      @NonNull TextView tvActionTitle, @NonNull TextView tvButtonTodo) {
    this.rootView = rootView;
    this.llButtonDone = llButtonDone;
    this.tvActionContent = tvActionContent;
    this.tvActionTitle = tvActionTitle;
    this.tvButtonTodo = tvButtonTodo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartConsultationButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartConsultationButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done by hand below so the returned root
    // is the inflated layout, which bind needs.
    View root = inflater.inflate(R.layout.layout_start_consultation_button_view, parent, false);
    if (attachToParent) {
      // Runs when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartConsultationButtonViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.ll_button_done;
      // findChildViewById skips rootView and searches its children, so this id must sit on a
      // descendant of the root.
      LinearLayout llButtonDone = ViewBindings.findChildViewById(rootView, id);
      if (llButtonDone == null) {
        break missingId;
      }

      id = R.id.tv_action_content;
      // The assignment casts to the declared type, so a view with this id that is not a TextView
      // throws ClassCastException here.
      TextView tvActionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActionContent == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_button_todo;
      TextView tvButtonTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTodo == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException otherwise, even
      // though all lookups passed.
      return new LayoutStartConsultationButtonViewBinding((ConstraintLayout) rootView, llButtonDone,
          tvActionContent, tvActionTitle, tvButtonTodo);
    }
    // Example: if tv_action_title is the first absent id in lookup order, the third lookup breaks
    // out and the message names tv_action_title; tv_button_todo is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
