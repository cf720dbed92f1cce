/*
 * Binds bottom_sheet_choose_single_image_menu, a LinearLayoutCompat root holding three
 * AppCompatTextView rows found by the ids tv_cancel_menu, tv_choose_from_album and tv_open_camera.
 * inflate loads the layout unattached and adds it to the parent only on request. Both inflate
 * overloads and direct callers reach bind, which resolves the three rows in that order and fails
 * on the first missing one.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class BottomSheetChooseSingleImageMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvCancelMenu;

  @NonNull
  public final AppCompatTextView tvChooseFromAlbum;

  @NonNull
  public final AppCompatTextView tvOpenCamera;

  /**
   * Only bind calls this, after every view was found, so no field is ever null.
   */
  private BottomSheetChooseSingleImageMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvCancelMenu, @NonNull AppCompatTextView tvChooseFromAlbum,
      @NonNull AppCompatTextView tvOpenCamera) {
    this.rootView = rootView;
    this.tvCancelMenu = tvCancelMenu;
    this.tvChooseFromAlbum = tvChooseFromAlbum;
    this.tvOpenCamera = tvOpenCamera;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChooseSingleImageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChooseSingleImageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_choose_single_image_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChooseSingleImageMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // Example: a layout that lacks tv_choose_from_album passes this first check, breaks out at
      // the second, and the message names tv_choose_from_album; tv_open_camera is not checked.
      id = R.id.tv_cancel_menu;
      AppCompatTextView tvCancelMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelMenu == null) {
        break missingId;
      }

      id = R.id.tv_choose_from_album;
      AppCompatTextView tvChooseFromAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFromAlbum == null) {
        break missingId;
      }

      id = R.id.tv_open_camera;
      AppCompatTextView tvOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCamera == null) {
        break missingId;
      }

      // The root is cast only here, after the three rows were found; a root that isn't a
      // LinearLayoutCompat throws ClassCastException.
      return new BottomSheetChooseSingleImageMenuBinding((LinearLayoutCompat) rootView,
          tvCancelMenu, tvChooseFromAlbum, tvOpenCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
