/*
 * Holds the views of the adapter_authorization_records_item layout as final fields: a
 * ConstraintLayout root with one IconFontTextView and four TextViews. Both inflate overloads end
 * in bind. bind looks up each child once by id and either returns a binding with every field set
 * or throws, naming the first absent view.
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

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * A view binding for the layout file {@code adapter_authorization_records_item.xml}.
 */
@SuppressWarnings("all")
public final class AdapterAuthorizationRecordsItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final IconFontTextView iftv1;

  @NonNull public final TextView tvEndTime;

  @NonNull public final TextView tvStartTime;

  @NonNull public final TextView tvStatus;

  @NonNull public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private AdapterAuthorizationRecordsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iftv1, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iftv1 = iftv1;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAuthorizationRecordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAuthorizationRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root itself, which bind
    // casts. Attaching is done by addView instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_authorization_records_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAuthorizationRecordsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the failed view; with
    // tv_status and tv_title both absent, the search stops at tv_status and only that id is
    // reported.
    missingId: {
      id = R.id.iftv_1;
      IconFontTextView iftv1 = ViewBindings.findChildViewById(rootView, id);
      if (iftv1 == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new AdapterAuthorizationRecordsItemBinding((ConstraintLayout) rootView, iftv1,
          tvEndTime, tvStartTime, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
