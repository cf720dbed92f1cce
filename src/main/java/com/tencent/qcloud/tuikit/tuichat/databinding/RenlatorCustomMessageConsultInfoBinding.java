/*
 * Gives typed access to the views of the renlator_custom_message_consult_info layout: a
 * ConstraintLayout root with an avatar image and three text views. Either inflate overload creates
 * the layout and hands the root to bind. bind looks up each child by id in a fixed order and
 * builds the binding only when all of them are found. Otherwise it throws, naming the first absent
 * id, and callers never receive a partly filled binding.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Typed references to the views of the renlator_custom_message_consult_info layout. Once bind
 * returns, every field is set to a view found in that layout.
 */
public final class RenlatorCustomMessageConsultInfoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView consultCardIvAvator;

  /**
   * Same object as rootView: bind takes it from the root itself, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout consultChildLayout;

  @NonNull
  public final TextView tvCert;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRelaName;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private RenlatorCustomMessageConsultInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView consultCardIvAvator,
      @NonNull ConstraintLayout consultChildLayout, @NonNull TextView tvCert,
      @NonNull TextView tvLevel, @NonNull TextView tvRelaName) {
    this.rootView = rootView;
    this.consultCardIvAvator = consultCardIvAvator;
    this.consultChildLayout = consultChildLayout;
    this.tvCert = tvCert;
    this.tvLevel = tvLevel;
    this.tvRelaName = tvRelaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenlatorCustomMessageConsultInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenlatorCustomMessageConsultInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent but still return
    // the inflated root. With true it would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.renlator_custom_message_consult_info, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenlatorCustomMessageConsultInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that view's id, so the first missing view
    // in lookup order is reported. For example, if tv_cert and tv_level are both absent, only
    // tv_cert is named.
    missingId: {
      id = R.id.consult_card_iv_avator;
      ShapeableImageView consultCardIvAvator = rootView.findViewById(id);
      if (consultCardIvAvator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, before the text
      // views are checked.
      ConstraintLayout consultChildLayout = (ConstraintLayout) rootView;

      id = R.id.tv_cert;
      TextView tvCert = rootView.findViewById(id);
      if (tvCert == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_rela_name;
      TextView tvRelaName = rootView.findViewById(id);
      if (tvRelaName == null) {
        break missingId;
      }

      return new RenlatorCustomMessageConsultInfoBinding((ConstraintLayout) rootView,
          consultCardIvAvator, consultChildLayout, tvCert, tvLevel, tvRelaName);
    }
    // Reached only through a break; getResourceName returns the id in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
