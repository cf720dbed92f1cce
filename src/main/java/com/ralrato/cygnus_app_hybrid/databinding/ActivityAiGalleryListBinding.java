/*
 * Binds the activity_ai_gallery_list layout, a LinearLayout root with a gallery RecyclerView and a
 * title bar with back icon, title and description, to typed fields. inflate creates the layout and
 * may add it to a parent before delegating to bind. bind resolves every child by id and returns a
 * binding only if all are present; otherwise it throws with the first missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityAiGalleryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGallery;

  /**
   * The title bar container and the three title views below are looked up separately, so each must
   * carry its own id somewhere beneath the root.
   */
  @NonNull
  public final ConstraintLayout titleBarRoot;

  @NonNull
  public final TextView tvAiDesc;

  @NonNull
  public final IconFontTextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityAiGalleryListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGallery, @NonNull ConstraintLayout titleBarRoot,
      @NonNull TextView tvAiDesc, @NonNull IconFontTextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvGallery = rvGallery;
    this.titleBarRoot = titleBarRoot;
    this.tvAiDesc = tvAiDesc;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiGalleryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiGalleryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; parent only provides layout parameters, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_gallery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiGalleryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each failed lookup breaks out with id set to the view just searched for, so the earliest
      // missing view in this order is the one reported.
      id = R.id.rv_gallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.title_bar_root;
      ConstraintLayout titleBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRoot == null) {
        break missingId;
      }

      id = R.id.tv_ai_desc;
      TextView tvAiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDesc == null) {
        break missingId;
      }

      id = R.id.tv_back;
      IconFontTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityAiGalleryListBinding((LinearLayout) rootView, rvGallery, titleBarRoot,
          tvAiDesc, tvBack, tvTitle);
    }
    // Reached only through a break; the id is resolved to its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
