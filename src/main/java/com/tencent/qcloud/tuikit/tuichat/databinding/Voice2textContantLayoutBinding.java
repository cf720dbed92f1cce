/*
 * Binds R.layout.voice2text_contant_layout, whose root is a RelativeLayout, to typed fields for a
 * Lottie animation view, a LinearLayout and a TextView. inflate builds the tree and hands the root
 * to bind. bind resolves the three children by ID and throws with the resource name of the first
 * one absent. Unlike the other fields, rlRoot is not looked up: it is the root view itself.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class Voice2textContantLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the one
   * root view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final LottieAnimationView translateLoadingIv;

  @NonNull
  public final LinearLayout translateResultLl;

  @NonNull
  public final TextView translateTv;

  private Voice2textContantLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot, @NonNull LottieAnimationView translateLoadingIv,
      @NonNull LinearLayout translateResultLl, @NonNull TextView translateTv) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.translateLoadingIv = translateLoadingIv;
    this.translateResultLl = translateResultLl;
    this.translateTv = translateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Voice2textContantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Voice2textContantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root, and the parent
    // contributes only LayoutParams.
    View root = inflater.inflate(R.layout.voice2text_contant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Voice2textContantLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on break it names the view that failed; the rlRoot cast
    // needs no ID.
    int id;
    missingId: {
      // Taken by casting the root rather than by findViewById, so it can never trigger the
      // missing-ID path; a root of another type throws ClassCastException here, before any lookup.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.translate_loading_iv;
      LottieAnimationView translateLoadingIv = rootView.findViewById(id);
      if (translateLoadingIv == null) {
        break missingId;
      }

      id = R.id.translate_result_ll;
      LinearLayout translateResultLl = rootView.findViewById(id);
      if (translateResultLl == null) {
        break missingId;
      }

      id = R.id.translate_tv;
      TextView translateTv = rootView.findViewById(id);
      if (translateTv == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as rlRoot, so both fields end up pointing
      // at the same RelativeLayout.
      return new Voice2textContantLayoutBinding((RelativeLayout) rootView, rlRoot,
          translateLoadingIv, translateResultLl, translateTv);
    }
    // Turns the stored ID into its resource name for the exception message; for example, the
    // message names translate_tv when that TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
