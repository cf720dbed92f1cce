/*
 * Binds the two child views of the adapter_menu_item_logout layout, plus its root, to typed
 * fields. inflate turns the layout into a detached view tree, optionally adds it to a parent, and
 * passes the root to bind, which rejects the tree if either required view is absent.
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

public final class AdapterMenuItemLogoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a separate child: bind stores the root itself here.
     */
    @NonNull
    public final ConstraintLayout conRoot;

    @NonNull
    public final IconFontTextView tvIcon;

    @NonNull
    public final TextView tvTitle;

    private AdapterMenuItemLogoutBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout conRoot, @NonNull IconFontTextView tvIcon,
                                         @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.conRoot = conRoot;
        this.tvIcon = tvIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMenuItemLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMenuItemLogoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false is always passed to the inflater, and parent serves only for layout
        // params. The manual addView then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_menu_item_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMenuItemLogoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // A root of any other type fails here with ClassCastException, before any view is
            // looked up.
            ConstraintLayout conRoot = (ConstraintLayout) rootView;

            id = R.id.tv_icon;
            IconFontTextView tvIcon = rootView.findViewById(id);
            if (tvIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AdapterMenuItemLogoutBinding((ConstraintLayout) rootView, conRoot, tvIcon,
                    tvTitle);
        }
        // id still holds the constant that was set just before the failed lookup. For example, a
        // missing tv_title gives the resource name of R.id.tv_title in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
