/*
 * Binds the fragment_ai_chat_image layout. inflate builds the tree and bind finds thirteen
 * children by id: four LinearLayouts, a nested ConstraintLayout, three RenlatorButtons, an
 * ImageView, a Lottie animation view and three TextViews. Every field is final and non-null, set
 * once in the private constructor, so code holding a binding can use any of them without null
 * checks. A root lacking any of the ids fails in bind with a NullPointerException naming the first
 * missing one in lookup order.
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

public final class FragmentAiChatImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clErrorStatus;

  @NonNull
  public final LinearLayout clStatusEmpty;

  /**
   * A separate ConstraintLayout inside the root, found by id like the other children and not taken
   * from the root itself.
   */
  @NonNull
  public final ConstraintLayout clStatusView;

  @NonNull
  public final LinearLayout frameContent;

  @NonNull
  public final RenlatorButton gbGenerate;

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

  /**
   * Private; bind is its only caller and passes thirteen views it has already checked for null.
   */
  private FragmentAiChatImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clErrorStatus, @NonNull LinearLayout clStatusEmpty,
      @NonNull ConstraintLayout clStatusView, @NonNull LinearLayout frameContent,
      @NonNull RenlatorButton gbGenerate, @NonNull RenlatorButton gbRetry, @NonNull RenlatorButton gbSave,
      @NonNull ImageView ivImage, @NonNull LinearLayout llLoadingStatus,
      @NonNull LottieAnimationView lottieLoading, @NonNull TextView tvDesc,
      @NonNull TextView tvError, @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.clErrorStatus = clErrorStatus;
    this.clStatusEmpty = clStatusEmpty;
    this.clStatusView = clStatusView;
    this.frameContent = frameContent;
    this.gbGenerate = gbGenerate;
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
  public static FragmentAiChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no LayoutParams from a container until one is assigned
    // when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The binding applies attachToParent after inflation, so bind always receives the inflated
    // root; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ai_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChatImageBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in alphabetical id order, which decides which id is reported when several are
    // absent. For example, with gb_retry and tv_error both missing, the message names gb_retry.
    missingId: {
      id = R.id.cl_error_status;
      LinearLayout clErrorStatus = ViewBindings.findChildViewById(rootView, id);
      if (clErrorStatus == null) {
        break missingId;
      }

      id = R.id.cl_status_empty;
      LinearLayout clStatusEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clStatusEmpty == null) {
        break missingId;
      }

      id = R.id.cl_status_view;
      ConstraintLayout clStatusView = ViewBindings.findChildViewById(rootView, id);
      if (clStatusView == null) {
        break missingId;
      }

      id = R.id.frame_content;
      LinearLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.gb_generate;
      RenlatorButton gbGenerate = ViewBindings.findChildViewById(rootView, id);
      if (gbGenerate == null) {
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
      // findChildViewById's result is cast to the declared type at each assignment. If the view
      // with this id is of another class, the failure is a ClassCastException at this line, not
      // the missing-id path.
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

      // All thirteen lookups have succeeded before the root is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException only here.
      return new FragmentAiChatImageBinding((ConstraintLayout) rootView, clErrorStatus,
          clStatusEmpty, clStatusView, frameContent, gbGenerate, gbRetry, gbSave, ivImage,
          llLoadingStatus, lottieLoading, tvDesc, tvError, tvExplain);
    }
    // The message names the id, e.g. "Missing required view with ID:
    // com.ralrato.cygnus_app_hybrid:id/gb_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
