/*
 * Binds the adapter_home_testing_list_item layout, a CardView root with an ImageView and two
 * TextViews. Both inflate overloads lead to bind, which casts the root first and then looks up
 * iv_testing, tv_testing_count and tv_testing_name in that order, throwing a NullPointerException
 * that names the first absent id.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterHomeTestingListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root itself, cast at the start of bind; getRoot() returns the same object.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView ivTesting;

  @NonNull
  public final TextView tvTestingCount;

  @NonNull
  public final TextView tvTestingName;

  private AdapterHomeTestingListItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardLayout, @NonNull ImageView ivTesting, @NonNull TextView tvTestingCount,
      @NonNull TextView tvTestingName) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.ivTesting = ivTesting;
    this.tvTestingCount = tvTestingCount;
    this.tvTestingName = tvTestingName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeTestingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeTestingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; attachToParent true adds the root through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_home_testing_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeTestingListItemBinding bind(@NonNull View rootView) {
    // The cast precedes every lookup, so a root that is not a CardView throws ClassCastException
    // before any child is checked.
    CardView cardLayout = (CardView) rootView;
    // Tracks the current lookup so the error message can name it.
    int id;
    missingId: {
      id = R.id.iv_testing;
      ImageView ivTesting = ViewBindings.findChildViewById(rootView, id);
      if (ivTesting == null) {
        break missingId;
      }

      id = R.id.tv_testing_count;
      TextView tvTestingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTestingCount == null) {
        break missingId;
      }

      id = R.id.tv_testing_name;
      TextView tvTestingName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestingName == null) {
        break missingId;
      }

      return new AdapterHomeTestingListItemBinding((CardView) rootView, cardLayout, ivTesting,
          tvTestingCount, tvTestingName);
    }
    // Example: if iv_testing is found but tv_testing_count is not, id is R.id.tv_testing_count and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
