/*
 * Gives typed access to the activity_already_request_logout layout: a title bar and three text
 * views under a LinearLayout root. The inflate methods create the view tree, and bind finds each
 * child by ID, stopping at the first one that is missing. The resulting object never changes, and
 * getRoot returns the LinearLayout root.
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
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityAlreadyRequestLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view type with the title_bar ID passes the check in bind.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvLogoutTime;

  @NonNull
  public final TextView tvRecallRequest;

  @NonNull
  public final TextView tvSignOut;

  private ActivityAlreadyRequestLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull View titleBar, @NonNull TextView tvLogoutTime, @NonNull TextView tvRecallRequest,
      @NonNull TextView tvSignOut) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvLogoutTime = tvLogoutTime;
    this.tvRecallRequest = tvRecallRequest;
    this.tvSignOut = tvSignOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlreadyRequestLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlreadyRequestLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root itself. Attaching,
    // if requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_already_request_logout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlreadyRequestLogoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, naming its ID.
    int id;
    // If tv_logout_time is missing, later lookups are skipped, and the exception names
    // tv_logout_time even if tv_sign_out is also absent.
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_logout_time;
      TextView tvLogoutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutTime == null) {
        break missingId;
      }

      id = R.id.tv_recall_request;
      TextView tvRecallRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRecallRequest == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every child
      // check has passed.
      return new ActivityAlreadyRequestLogoutBinding((LinearLayout) rootView, titleBar,
          tvLogoutTime, tvRecallRequest, tvSignOut);
    }
    // The id left from the failed lookup names the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
