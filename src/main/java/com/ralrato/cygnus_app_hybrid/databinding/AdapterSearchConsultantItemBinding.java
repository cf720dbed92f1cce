/*
 * Inflates or wraps the adapter_search_consultant_item layout and exposes its ConstraintLayout
 * root, one ImageView and three TextViews as final fields. Both inflate overloads end in bind,
 * which looks up every child once, so callers read views from the fields without searching again.
 * The binding holds no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterSearchConsultantItemBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private AdapterSearchConsultantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUser, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own layout
   * attributes are not applied until it is added to a container.
   */
  @NonNull
  public static AdapterSearchConsultantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, so the parent only supplies layout params, then
   * adds the view itself when asked. Passing true with a null parent makes parent.addView throw
   * NullPointerException.
   */
  @NonNull
  public static AdapterSearchConsultantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_search_consultant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order iv_user, tv_desc, tv_name, tv_tag, so a layout missing both tv_desc
   * and tv_tag reports tv_desc. A root that is not a ConstraintLayout fails the cast with
   * ClassCastException only after all four lookups succeed.
   */
  @NonNull
  public static AdapterSearchConsultantItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new AdapterSearchConsultantItemBinding((ConstraintLayout) rootView, ivUser, tvDesc,
          tvName, tvTag);
    }
    // getResourceName gives the full package:type/entry form, which reads better in the message
    // than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
