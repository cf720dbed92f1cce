/*
 * Holds typed references to six views of the activity_informed_consent layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and end in bind, and a caller holding an
 * already inflated view can call bind directly. bind resolves every id before construction, so an
 * instance exists only when all six views were found.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityInformedConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final ConstraintLayout dateCon;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed IconFontTextView, unlike the plain TextView under tv_date, so the view under tv_date2
   * must be that class.
   */
  @NonNull
  public final IconFontTextView tvDate2;

  @NonNull
  public final FrameLayout webviewContainer;

  private ActivityInformedConsentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottom, @NonNull ConstraintLayout dateCon, @NonNull TextView tvAgree,
      @NonNull TextView tvDate, @NonNull IconFontTextView tvDate2,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.dateCon = dateCon;
    this.tvAgree = tvAgree;
    this.tvDate = tvDate;
    this.tvDate2 = tvDate2;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformedConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformedConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attachment is left to addView
    // below. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_informed_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformedConsentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Lookups run in a fixed order and stop at the first miss, with id updated just before each
    // one. If both tv_agree and webview_container are absent, only tv_agree is reported.
    missingId: {
      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.date_con;
      ConstraintLayout dateCon = ViewBindings.findChildViewById(rootView, id);
      if (dateCon == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      IconFontTextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // ClassCastException, even after every lookup succeeded.
      return new ActivityInformedConsentBinding((LinearLayout) rootView, bottom, dateCon, tvAgree,
          tvDate, tvDate2, webviewContainer);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
