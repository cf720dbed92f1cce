/*
 * Binds the activity_ai_gallery_detail layout, whose CoordinatorLayout root holds a bottom sheet,
 * an image, download and share icons and several text views. inflate creates the layout,
 * optionally adds it to a parent and then calls bind. bind looks up each child by id in a fixed
 * order, stopping at the first one missing and throwing with its name. Unlike the other fields,
 * rootLayout is not looked up: it is the root itself, so it always refers to the same object that
 * getRoot returns.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityAiGalleryDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final IconFontTextView iftvDownload;

  @NonNull
  public final IconFontTextView iftvShare;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView, exposed publicly under the layout's own id so callers can use the
   * root through a named field.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvImageTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; both rootView and rootLayout receive the same root, and every other argument is a
   * view that bind found.
   */
  private ActivityAiGalleryDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull IconFontTextView iftvDownload,
      @NonNull IconFontTextView iftvShare, @NonNull ImageView imageView,
      @NonNull CoordinatorLayout rootLayout, @NonNull TextView tvContent,
      @NonNull TextView tvImageTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.iftvDownload = iftvDownload;
    this.iftvShare = iftvShare;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
    this.tvImageTitle = tvImageTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only shapes the layout parameters; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_ai_gallery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiGalleryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups below decides which id the error names when more than one view is
      // missing.
      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.iftv_download;
      IconFontTextView iftvDownload = ViewBindings.findChildViewById(rootView, id);
      if (iftvDownload == null) {
        break missingId;
      }

      id = R.id.iftv_share;
      IconFontTextView iftvShare = ViewBindings.findChildViewById(rootView, id);
      if (iftvShare == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is taken by casting rather than by searching for its id, because the child lookup
      // looks only beneath rootView and would not find the root itself; this needs no null check,
      // and the cast fails if the root is not a CoordinatorLayout.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_image_title;
      TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so the instance never holds a null view.
      return new ActivityAiGalleryDetailBinding((CoordinatorLayout) rootView, bottomSheet,
          iftvDownload, iftvShare, imageView, rootLayout, tvContent, tvImageTitle, tvSubtitle,
          tvTime);
    }
    // Only reached through a break; turns the numeric id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
