/*
 * Wraps the activity_request_logout layout so callers reach its root ConstraintLayout and four
 * child views through typed final fields instead of repeated findViewById calls. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every required id under
 * that root and either builds the holder or throws an exception naming the first id it could not
 * find. The class keeps no other state, so one instance stays usable for as long as the inflated
 * views do.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityRequestLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAgreePolicy;

  @NonNull
  public final TextView tvAgreePolicy;

  @NonNull
  public final TextView tvLogoutAccount;

  @NonNull
  public final FrameLayout webviewContainer;

  private ActivityRequestLogoutBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView ivAgreePolicy, @NonNull TextView tvAgreePolicy,
                                       @NonNull TextView tvLogoutAccount, @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.ivAgreePolicy = ivAgreePolicy;
    this.tvAgreePolicy = tvAgreePolicy;
    this.tvLogoutAccount = tvLogoutAccount;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no parent to build layout params from, so whoever
    // adds it to a container must supply those params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestLogoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and the view is added afterwards, so parent only supplies
    // layout params. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_request_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestLogoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id.
    // Only the first missing view, in the order below, is reported.
    missingId: {
      id = R.id.iv_agree_policy;
      ImageView ivAgreePolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreePolicy == null) {
        break missingId;
      }

      id = R.id.tv_agree_policy;
      TextView tvAgreePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreePolicy == null) {
        break missingId;
      }

      id = R.id.tv_logout_account;
      TextView tvLogoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutAccount == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityRequestLogoutBinding((ConstraintLayout) rootView, ivAgreePolicy,
          tvAgreePolicy, tvLogoutAccount, webviewContainer);
    }
    // Example: if iv_agree_policy is found but tv_agree_policy is not, id is R.id.tv_agree_policy
    // here. getResourceName turns it into the full package:id/tv_agree_policy name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
