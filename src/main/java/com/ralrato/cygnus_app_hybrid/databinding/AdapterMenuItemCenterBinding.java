/*
 * Binds the views of the adapter_menu_item_center layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which looks up four child views by id and stores them, with the
 * root, in an immutable holder. Both entry points end in bind's checks, so a holder only exists
 * when every required view was found.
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

public final class AdapterMenuItemCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView. bind casts the root once and stores it under both names.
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
     * Private, so bind is the only way to build a holder, and bind passes only views it has
     * already checked for null.
     */
    private AdapterMenuItemCenterBinding(@NonNull ConstraintLayout rootView,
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
    public static AdapterMenuItemCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMenuItemCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params from it, and the tree is
        // always inflated detached. Attaching happens below through addView, so when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.adapter_menu_item_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMenuItemCenterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException, not with the missing-view message.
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

            return new AdapterMenuItemCenterBinding((ConstraintLayout) rootView, conRoot, redDot,
                    tvIcon, tvStatus, tvTitle);
        }
        // Example: red_dot and tv_icon are found but tv_status is not, so id holds R.id.tv_status
        // and the message ends with that id's full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
