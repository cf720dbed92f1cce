/*
 * Wraps the activity_tip layout: inflate creates the tree and passes its root to bind, which finds
 * the three TextViews and stores them with the root in final fields. bind is the only caller of
 * the private constructor and calls it only after every lookup succeeded, so each returned binding
 * holds all three views non-null.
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

import com.ralrato.cygnus_app_hybrid.R;

public final class ActivityTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSecondTitle;

  private ActivityTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDescTitle,
      @NonNull TextView tvOk, @NonNull TextView tvSecondTitle) {
    this.rootView = rootView;
    this.tvDescTitle = tvDescTitle;
    this.tvOk = tvOk;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tip, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent; the
      // one-argument inflate passes null and false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID kept for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if tv_desc_title and tv_ok
      // are both absent, only tv_desc_title is named in the error.
      id = R.id.tv_desc_title;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      return new ActivityTipBinding((ConstraintLayout) rootView, tvDescTitle, tvOk,
          tvSecondTitle);
    }
    // id still holds the ID of the lookup that failed, for example R.id.tv_second_title when only
    // the third view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
