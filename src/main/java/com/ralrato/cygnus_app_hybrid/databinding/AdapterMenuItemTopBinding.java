/*
 * Binds the adapter_menu_item_top layout to a holder exposing its root and four child views.
 * Either inflate method builds the tree, optionally attaches it to a parent, and ends in bind.
 * bind looks up each view in a fixed order and throws on the first one that is absent, so a
 * returned holder never has null fields.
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

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterMenuItemTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the root view under a second name. bind fills both from one cast.
     */
    @NonNull
    public final ConstraintLayout conRoot;

    @NonNull
    public final IconFontTextView redDot;

    @NonNull
    public final IconFontTextView tvIcon;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private: instances come only from bind, after every argument has been null-checked.
     */
    private AdapterMenuItemTopBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout conRoot, @NonNull IconFontTextView redDot,
                                      @NonNull IconFontTextView tvIcon, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.conRoot = conRoot;
        this.redDot = redDot;
        this.tvIcon = tvIcon;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMenuItemTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMenuItemTopBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps the inflater from attaching the tree, and parent only supplies layout
        // params. The explicit addView below does the attaching and requires parent to be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_menu_item_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMenuItemTopBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // ClassCastException here, not the missing-view exception, when the root is some other
            // type.
            ConstraintLayout conRoot = (ConstraintLayout) rootView;

            id = R.id.red_dot;
            IconFontTextView redDot = rootView.findViewById(id);
            if (redDot == null) {
                break missingId;
            }

            id = R.id.tv_icon;
            IconFontTextView tvIcon = rootView.findViewById(id);
            if (tvIcon == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AdapterMenuItemTopBinding((ConstraintLayout) rootView, conRoot, redDot,
                    tvIcon, tvStatus, tvTitle);
        }
        // Example: if only tv_title is absent, the first three checks pass, id ends as
        // R.id.tv_title, and its full resource name is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
