/*
 * Binds the activity_ai_chat_image_detail layout. Its ConstraintLayout root holds twelve typed
 * children: a BlurTarget and BlurView, two LinearLayouts, a nested ConstraintLayout, two
 * RenlatorButtons, an ImageView, a LottieAnimationView and three TextViews. Both inflate overloads
 * hand the inflated root to bind, which resolves every child by ID in a fixed order. It constructs
 * the binding only after every lookup succeeds. Any absent child aborts the whole bind with an
 * exception naming that child, so callers never hold a binding with a null field.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrato.baselib.widget.RenlatorButton;
import com.ralrato.cygnus_app_hybrid.R;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

public final class ActivityAiChatImageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurTarget blurTarget;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final LinearLayout clErrorStatus;

  @NonNull
  public final ConstraintLayout clStatusView;

  @NonNull
  public final RenlatorButton gbRetry;

  @NonNull
  public final RenlatorButton gbSave;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llLoadingStatus;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvExplain;

  private ActivityAiChatImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurTarget blurTarget, @NonNull BlurView blurView,
      @NonNull LinearLayout clErrorStatus, @NonNull ConstraintLayout clStatusView,
      @NonNull RenlatorButton gbRetry, @NonNull RenlatorButton gbSave, @NonNull ImageView ivImage,
      @NonNull LinearLayout llLoadingStatus, @NonNull LottieAnimationView lottieLoading,
      @NonNull TextView tvDesc, @NonNull TextView tvError, @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.blurTarget = blurTarget;
    this.blurView = blurView;
    this.clErrorStatus = clErrorStatus;
    this.clStatusView = clStatusView;
    this.gbRetry = gbRetry;
    this.gbSave = gbSave;
    this.ivImage = ivImage;
    this.llLoadingStatus = llLoadingStatus;
    this.lottieLoading = lottieLoading;
    this.tvDesc = tvDesc;
    this.tvError = tvError;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only, so inflate returns the layout root itself;
    // attaching is left to the attachToParent check and bind always receives that root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_ai_chat_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatImageDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // The twelve lookups run in field order, and id always holds the ID of the lookup in progress.
    // For example, if gb_save is missing, the first five lookups succeed, the break leaves id at
    // gb_save and the message names it. The views after it are never looked up.
    missingId: {
      id = R.id.blur_target;
      BlurTarget blurTarget = ViewBindings.findChildViewById(rootView, id);
      if (blurTarget == null) {
        break missingId;
      }

      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.cl_error_status;
      // findChildViewById returns a generic type, so assigning its result to a LinearLayout
      // inserts a cast. If cl_error_status is some other view type, this line throws
      // ClassCastException instead of taking the missing-ID path.
      LinearLayout clErrorStatus = ViewBindings.findChildViewById(rootView, id);
      if (clErrorStatus == null) {
        break missingId;
      }

      id = R.id.cl_status_view;
      ConstraintLayout clStatusView = ViewBindings.findChildViewById(rootView, id);
      if (clStatusView == null) {
        break missingId;
      }

      id = R.id.gb_retry;
      RenlatorButton gbRetry = ViewBindings.findChildViewById(rootView, id);
      if (gbRetry == null) {
        break missingId;
      }

      id = R.id.gb_save;
      RenlatorButton gbSave = ViewBindings.findChildViewById(rootView, id);
      if (gbSave == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_loading_status;
      LinearLayout llLoadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingStatus == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      // Reached only when all twelve locals are non-null; the root is cast to ConstraintLayout,
      // which must match the layout's root element.
      return new ActivityAiChatImageDetailBinding((ConstraintLayout) rootView, blurTarget, blurView,
          clErrorStatus, clStatusView, gbRetry, gbSave, ivImage, llLoadingStatus, lottieLoading,
          tvDesc, tvError, tvExplain);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
