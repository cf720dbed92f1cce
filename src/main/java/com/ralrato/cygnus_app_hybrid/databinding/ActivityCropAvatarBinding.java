/*
 * Wraps the inflated crop-avatar screen and holds typed references to its cancel and crop buttons,
 * its crop view and its options container. Both inflate overloads end in bind, which looks up
 * every child once and builds the object only when all four are found, so the public fields are
 * never null after construction. A layout whose root is not a LinearLayoutCompat fails the cast in
 * bind.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityCropAvatarBinding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnCancelCrop;

  @NonNull
  public final TextView btnDoCrop;

  @NonNull
  public final CropImageView cropIv;

  @NonNull
  public final RelativeLayout rlOptionsContainer;

  /**
   * Private, so instances come only from bind after every view has been checked.
   */
  private ActivityCropAvatarBinding(
      @NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull TextView btnCancelCrop, @NonNull TextView btnDoCrop, @NonNull CropImageView cropIv,
      @NonNull RelativeLayout rlOptionsContainer) {
    this.rootView = rootView;
    this.btnCancelCrop = btnCancelCrop;
    this.btnDoCrop = btnDoCrop;
    this.cropIv = cropIv;
    this.rlOptionsContainer = rlOptionsContainer;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only
    // supplies layout params; the view is added by hand next, and bind gets the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_crop_avatar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropAvatarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_cancel_crop;
      // findChildViewById returns its result typed by the variable, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      TextView btnCancelCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCrop == null) {
        break missingId;
      }

      id = R.id.btn_do_crop;
      TextView btnDoCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnDoCrop == null) {
        break missingId;
      }

      id = R.id.crop_iv;
      CropImageView cropIv = ViewBindings.findChildViewById(rootView, id);
      if (cropIv == null) {
        break missingId;
      }

      id = R.id.rl_options_container;
      RelativeLayout rlOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionsContainer == null) {
        break missingId;
      }

      return new ActivityCropAvatarBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView,
          btnCancelCrop, btnDoCrop, cropIv, rlOptionsContainer);
    }
    // Example: if crop_iv is absent, the two buttons were found, id holds R.id.crop_iv, and the
    // message ends with "id/crop_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
