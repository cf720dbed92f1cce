/*
 * Gives typed access to the activity_assistant_profile layout: three ConstraintLayout sections, a
 * shaped head image, a RecyclerView, three IconFontTextView fields and five text views. Callers
 * get an instance from either inflate overload or from bind on an existing root. Either way, bind
 * checks all thirteen child views in field order before calling the private constructor. The
 * object holds those references without change, and getRoot returns the LinearLayout root.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * Every public field is final and checked as non-null in bind, so callers can use any of them
 * without a null test.
 */
public final class ActivityAssistantProfileBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEducationBackground;

  @NonNull
  public final ConstraintLayout clPersonalIntro;

  @NonNull
  public final ConstraintLayout clProfessionalQualifications;

  @NonNull
  public final ShapeableImageView ivHeadImage;

  /**
   * Only the RecyclerView itself is held here. Any adapter or layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView rvProfessionalQualifications;

  /**
   * Typed as IconFontTextView, so the view found under tv_1 must be that class, or an exception is
   * thrown in bind.
   */
  @NonNull
  public final IconFontTextView tv1;

  @NonNull
  public final IconFontTextView tv3;

  @NonNull
  public final IconFontTextView tv4;

  @NonNull
  public final TextView tvEducationBackground;

  @NonNull
  public final TextView tvEnName;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonalIntro;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has passed
   * its null check.
   */
  private ActivityAssistantProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEducationBackground,
      @NonNull ConstraintLayout clPersonalIntro,
      @NonNull ConstraintLayout clProfessionalQualifications,
      @NonNull ShapeableImageView ivHeadImage,
      @NonNull RecyclerView rvProfessionalQualifications, @NonNull IconFontTextView tv1,
      @NonNull IconFontTextView tv3, @NonNull IconFontTextView tv4,
      @NonNull TextView tvEducationBackground, @NonNull TextView tvEnName, @NonNull TextView tvLevel,
      @NonNull TextView tvName, @NonNull TextView tvPersonalIntro) {
    this.rootView = rootView;
    this.clEducationBackground = clEducationBackground;
    this.clPersonalIntro = clPersonalIntro;
    this.clProfessionalQualifications = clProfessionalQualifications;
    this.ivHeadImage = ivHeadImage;
    this.rvProfessionalQualifications = rvProfessionalQualifications;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvEducationBackground = tvEducationBackground;
    this.tvEnName = tvEnName;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPersonalIntro = tvPersonalIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistantProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root instead of the parent. A parent that is
    // passed in still gives the root its layout params.
    View root = inflater.inflate(R.layout.activity_assistant_profile, parent, false);
    // This branch needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistantProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, naming its ID.
    int id;
    // Each lookup searches the views under the root, and the first null breaks out. For example,
    // if tv_3 and tv_name are both missing, the error names tv_3, because tv_3 is checked earlier.
    missingId: {
      id = R.id.cl_education_background;
      // The assignment is resolved as a ConstraintLayout, so a view of another type with this ID
      // throws ClassCastException rather than being reported as missing.
      ConstraintLayout clEducationBackground = ViewBindings.findChildViewById(rootView, id);
      if (clEducationBackground == null) {
        break missingId;
      }

      id = R.id.cl_personal_intro;
      ConstraintLayout clPersonalIntro = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalIntro == null) {
        break missingId;
      }

      id = R.id.cl_professional_qualifications;
      ConstraintLayout clProfessionalQualifications = ViewBindings.findChildViewById(rootView, id);
      if (clProfessionalQualifications == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      ShapeableImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.rv_professional_qualifications;
      RecyclerView rvProfessionalQualifications = ViewBindings.findChildViewById(rootView, id);
      if (rvProfessionalQualifications == null) {
        break missingId;
      }

      id = R.id.tv_1;
      // The digit-named IDs are checked in the order tv_1, tv_3, tv_4. A failure on any of them
      // leaves that ID in id.
      IconFontTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      IconFontTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      IconFontTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_education_background;
      TextView tvEducationBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationBackground == null) {
        break missingId;
      }

      id = R.id.tv_en_name;
      TextView tvEnName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_personal_intro;
      TextView tvPersonalIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalIntro == null) {
        break missingId;
      }

      // This is reached only when all thirteen views exist. The cast requires the layout root to
      // be a LinearLayout.
      return new ActivityAssistantProfileBinding((LinearLayout) rootView,
          clEducationBackground, clPersonalIntro, clProfessionalQualifications, ivHeadImage,
          rvProfessionalQualifications, tv1, tv3, tv4, tvEducationBackground, tvEnName, tvLevel,
          tvName, tvPersonalIntro);
    }
    // Because the block was left by a break, id holds the view that was not found, and
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
