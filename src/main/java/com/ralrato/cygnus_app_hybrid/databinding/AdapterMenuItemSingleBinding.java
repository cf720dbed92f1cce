/*
 * Binds the adapter_menu_item_single layout: its ConstraintLayout root and four views found by id.
 * The static inflate methods create the view tree and delegate to bind. bind either returns a
 * fully populated holder or throws, naming the first required view it could not find.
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

public final class AdapterMenuItemSingleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Alias of rootView. bind assigns the same cast root to both.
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

    private AdapterMenuItemSingleBinding(@NonNull ConstraintLayout rootView,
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
    public static AdapterMenuItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMenuItemSingleBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is always inflated unattached, with parent used only for layout params. addView
        // then attaches it when asked, and it needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.adapter_menu_item_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMenuItemSingleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Casting first means a wrong root type surfaces as ClassCastException before the
            // lookups start.
            ConstraintLayout conRoot = (ConstraintLayout) rootView;

            id = R.id.red_dot;
            // findViewById searches the root and its descendants and returns the first view it
            // finds with that id.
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

            // All four lookups succeeded, so every field of the new holder is non-null.
            return new AdapterMenuItemSingleBinding((ConstraintLayout) rootView, conRoot, redDot,
                    tvIcon, tvStatus, tvTitle);
        }
        // Only the first missing id is reported. If red_dot is missing, lookup stops there and the
        // message names red_dot, even if later views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
