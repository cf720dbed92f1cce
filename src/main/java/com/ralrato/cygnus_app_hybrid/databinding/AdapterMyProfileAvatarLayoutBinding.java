/*
 * Binds the profile avatar item: an avatar image plus a reviewing-tag text view under a
 * ConstraintLayout root. inflate builds the tree and defers to bind, which finds both children by
 * ID and throws a NullPointerException naming whichever one is missing first.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterMyProfileAvatarLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivVisitorAvatar;

    @NonNull
    public final AppCompatTextView tvReviewingTag;

    private AdapterMyProfileAvatarLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivVisitorAvatar, @NonNull AppCompatTextView tvReviewingTag) {
        this.rootView = rootView;
        this.ivVisitorAvatar = ivVisitorAvatar;
        this.tvReviewingTag = tvReviewingTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMyProfileAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMyProfileAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; the optional addView below does, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_my_profile_avatar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMyProfileAvatarLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The avatar is checked before the tag, so a layout lacking both reports
        // iv_visitor_avatar.
        missingId: {
            id = R.id.iv_visitor_avatar;
            ShapeableImageView ivVisitorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivVisitorAvatar == null) {
                break missingId;
            }

            id = R.id.tv_reviewing_tag;
            AppCompatTextView tvReviewingTag = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewingTag == null) {
                break missingId;
            }

            // The root is cast only once both children are found; a root that is not a
            // ConstraintLayout then throws ClassCastException.
            return new AdapterMyProfileAvatarLayoutBinding((ConstraintLayout) rootView, ivVisitorAvatar,
                    tvReviewingTag);
        }
        // Turns the ID of the failed lookup into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
