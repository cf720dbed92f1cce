/*
 * Binds the empty-state layout for authorization records, exposing a single settings text view
 * alongside the LinearLayout root. bind must find tv_setting among rootView's descendants before
 * it builds the holder; otherwise it throws a NullPointerException naming that id.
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

public final class LayoutAuthorizationRecordsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSetting;

  private LayoutAuthorizationRecordsEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthorizationRecordsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthorizationRecordsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in this call and attaching happens through addView below,
    // so that bind always receives the layout's own root rather than the parent the inflater would
    // otherwise return.
    View root = inflater.inflate(R.layout.layout_authorization_records_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthorizationRecordsEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one required child, the label has a single exit, so any failure message here
    // always names tv_setting.
    missingId: {
      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      return new LayoutAuthorizationRecordsEmptyBinding((LinearLayout) rootView, tvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
