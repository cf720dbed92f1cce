/*
 * Wraps the profile list item whose whole layout is one RenlatorUIBaseItem. bind only null-checks
 * and casts the given view and does no child lookups; inflate creates the tree and passes it to
 * bind.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.widget.RenlatorUIBaseItem;
import com.ralrato.cygnus_app_hybrid.R;

/**
 * The layout root is the RenlatorUIBaseItem itself, so itemView and rootView refer to the same
 * object.
 */
public final class AdapterMyProfileBinding implements ViewBinding {
    @NonNull
    private final RenlatorUIBaseItem rootView;

    @NonNull
    public final RenlatorUIBaseItem itemView;

    private AdapterMyProfileBinding(@NonNull RenlatorUIBaseItem rootView,
            @NonNull RenlatorUIBaseItem itemView) {
        this.rootView = rootView;
        this.itemView = itemView;
    }

    @Override
    @NonNull
    public RenlatorUIBaseItem getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches through addView only when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.adapter_my_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMyProfileBinding bind(@NonNull View rootView) {
        // With no children to find, this explicit check is the only missing-view guard. The cast
        // below throws ClassCastException for any other root type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RenlatorUIBaseItem itemView = (RenlatorUIBaseItem) rootView;

        return new AdapterMyProfileBinding((RenlatorUIBaseItem) rootView, itemView);
    }
}
