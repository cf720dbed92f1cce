/*
 * Binds adapter_recommend_consultant_item: a LinearLayout root containing a ShapeableImageView,
 * iv_consult_photo, and a TextView, tv_consult_name. The inflate overloads produce the tree and
 * pass it to bind. bind looks up the image first and the name second, then wraps both together
 * with the root.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterRecommendConsultantItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivConsultPhoto;

  @NonNull
  public final TextView tvConsultName;

  private AdapterRecommendConsultantItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivConsultPhoto, @NonNull TextView tvConsultName) {
    this.rootView = rootView;
    this.ivConsultPhoto = ivConsultPhoto;
    this.tvConsultName = tvConsultName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecommendConsultantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecommendConsultantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Attachment happens only through addView when the
    // caller asks for it, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_recommend_consultant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecommendConsultantItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_consult_photo;
      // findChildViewById searches the root's descendants by id. A view with this id but of
      // another type fails on assignment with ClassCastException rather than yielding null.
      ShapeableImageView ivConsultPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultPhoto == null) {
        break missingId;
      }

      id = R.id.tv_consult_name;
      TextView tvConsultName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultName == null) {
        break missingId;
      }

      return new AdapterRecommendConsultantItemBinding((LinearLayout) rootView, ivConsultPhoto,
          tvConsultName);
    }
    // Reached only on a miss, with id naming the first absent view; for example tv_consult_name,
    // if the photo was found but the name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
