/*
 * Binds the adapter_history_consultant_list_item layout: a ConstraintLayout root with a
 * ShapeableImageView and three TextViews. Both inflate overloads end in bind, which finds the four
 * children by id in the order iv_photo, tv_en_name, tv_time, tv_zh_name and throws naming the
 * first absent one; otherwise it returns a binding whose fields are all non-null.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterHistoryConsultantListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final TextView tvEnName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZhName;

  private AdapterHistoryConsultantListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPhoto, @NonNull TextView tvEnName, @NonNull TextView tvTime,
      @NonNull TextView tvZhName) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvEnName = tvEnName;
    this.tvTime = tvTime;
    this.tvZhName = tvZhName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHistoryConsultantListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistoryConsultantListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; addView attaches it when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_history_consultant_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistoryConsultantListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way; the error path turns it into a resource name.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_en_name;
      TextView tvEnName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_zh_name;
      TextView tvZhName = ViewBindings.findChildViewById(rootView, id);
      if (tvZhName == null) {
        break missingId;
      }

      // The ConstraintLayout cast is done only here, after all four lookups succeeded.
      return new AdapterHistoryConsultantListItemBinding((ConstraintLayout) rootView, ivPhoto,
          tvEnName, tvTime, tvZhName);
    }
    // Example: if only tv_time is absent, the first two lookups pass, id is R.id.tv_time, and the
    // thrown message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
