/*
 * Binds a layout whose root is a single ShapeableImageView, so there are no child lookups: inflate
 * creates the image view and bind wraps it.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterItemViewAvatarBinding implements ViewBinding {
    @NonNull
    private final ShapeableImageView rootView;

    /**
     * Holds the same object as rootView; both come from casting the root in bind.
     */
    @NonNull
    public final ShapeableImageView ivAvatar;

    private AdapterItemViewAvatarBinding(@NonNull ShapeableImageView rootView,
            @NonNull ShapeableImageView ivAvatar) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
    }

    @Override
    @NonNull
    public ShapeableImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemViewAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemViewAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then calls addView only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_item_view_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemViewAvatarBinding bind(@NonNull View rootView) {
        // With nothing to look up, this explicit check takes the place of the missing-ID path used
        // by the layouts that have children.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a ShapeableImageView.
        ShapeableImageView ivAvatar = (ShapeableImageView) rootView;

        return new AdapterItemViewAvatarBinding((ShapeableImageView) rootView, ivAvatar);
    }
}
