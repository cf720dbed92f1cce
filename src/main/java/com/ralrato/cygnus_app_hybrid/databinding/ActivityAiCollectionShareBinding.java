/*
 * Binds the activity_ai_collection_share layout, a ConstraintLayout root with a ShapeableImageView
 * preview and an included share layout. bind finds both views by ID, then wraps the included view
 * in a DialogShareLayoutBinding. Callers therefore reach that subtree's children through
 * shareLayout rather than through raw views.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityAiCollectionShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPreview;

  /**
   * Binding for the included share_layout subtree, built from that subtree's root view rather than
   * from this layout's root.
   */
  @NonNull
  public final DialogShareLayoutBinding shareLayout;

  private ActivityAiCollectionShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPreview, @NonNull DialogShareLayoutBinding shareLayout) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.shareLayout = shareLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCollectionShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCollectionShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_collection_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCollectionShareBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_preview;
      ShapeableImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.share_layout;
      // Fetched as a plain View because it is only the starting point for the nested binding
      // below, which supplies the typed children.
      View shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a non-null view; any
      // exception it throws propagates out of this bind.
      DialogShareLayoutBinding binding_shareLayout = DialogShareLayoutBinding.bind(shareLayout);

      return new ActivityAiCollectionShareBinding((ConstraintLayout) rootView, ivPreview,
          binding_shareLayout);
    }
    // Only a missing iv_preview or share_layout reaches here; the message holds the full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
