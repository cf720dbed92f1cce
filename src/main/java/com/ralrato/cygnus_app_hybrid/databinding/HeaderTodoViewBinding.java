/*
 * Binds R.layout.header_todo_view: an ImageView and two TextViews under a ConstraintLayout root.
 * inflate inflates the layout and passes it to bind. bind looks up the three ids in order and
 * builds the binding only when all are present; otherwise it throws naming the first missing id.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class HeaderTodoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateDesc;

  private HeaderTodoViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivState,
      @NonNull TextView tvState, @NonNull TextView tvStateDesc) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvState = tvState;
    this.tvStateDesc = tvStateDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTodoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTodoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so root is the inflated layout itself; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.header_todo_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTodoViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so it names the failed view after a break. For example, if
    // tv_state is absent, id still holds R.id.tv_state at the throw, and tv_state_desc is never
    // looked up.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_desc;
      TextView tvStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this cast runs only after
      // all three lookups succeed.
      return new HeaderTodoViewBinding((ConstraintLayout) rootView, ivState, tvState, tvStateDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
