/*
 * Binds the content authorization setting layout to five typed child views plus its root
 * ConstraintLayout. inflate creates the view tree and passes it to bind. bind resolves every child
 * by id in a fixed order, then either returns a binding with every field set or throws, naming the
 * first missing id. The fields are final and public, so the binding holds fixed references to the
 * views of one inflated tree.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.baselib.widget.RenlatorTitleBar;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityContentAuthorizationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGroup;

  /**
   * Typed as RenlatorButton. A view with this id but of another type fails at the assignment in
   * bind with ClassCastException, not through the missing-view path.
   */
  @NonNull
  public final RenlatorButton gbNever;

  @NonNull
  public final RenlatorTitleBar titleBar;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvLong;

  private ActivityContentAuthorizationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroup, @NonNull RenlatorButton gbNever,
      @NonNull RenlatorTitleBar titleBar, @NonNull TextView tvBefore, @NonNull TextView tvLong) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.gbNever = gbNever;
    this.titleBar = titleBar;
    this.tvBefore = tvBefore;
    this.tvLong = tvLong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentAuthorizationSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that neither gives layout params from a parent nor attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentAuthorizationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. Attaching, when asked, happens in the next step, so the
    // returned root is always the inflated layout itself.
    View root = inflater.inflate(R.layout.activity_content_authorization_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentAuthorizationSettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The labelled block exists so any failed lookup can jump straight to the shared error path
    // below.
    missingId: {
      id = R.id.cl_group;
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      id = R.id.gb_never;
      RenlatorButton gbNever = ViewBindings.findChildViewById(rootView, id);
      if (gbNever == null) {
        break missingId;
      }

      // R.id.title_bar is one app-wide id constant. The search is limited to views under rootView,
      // so the same id in other layouts does not interfere.
      id = R.id.title_bar;
      RenlatorTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_before;
      TextView tvBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      id = R.id.tv_long;
      TextView tvLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLong == null) {
        break missingId;
      }

      // Built only after every lookup succeeded, so none of the five child fields can be null.
      return new ActivityContentAuthorizationSettingBinding((ConstraintLayout) rootView, clGroup,
          gbNever, titleBar, tvBefore, tvLong);
    }
    // id still holds the value set just before the failing lookup, which is what makes the message
    // name the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
