/*
 * Gives typed access to a profile tag row: a LinearLayout root holding content and status
 * TextViews. inflate creates the row and hands it to bind. bind finds both TextViews by ID and
 * either returns the binding or throws a NullPointerException naming the first missing ID.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterMyProfileTagLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvStatus;

    private AdapterMyProfileTagLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvContent, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMyProfileTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMyProfileTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the row itself is returned. addView does the attaching and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_my_profile_tag_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMyProfileTagLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Content is looked up before status, and a break leaves id at the failed lookup, so a row
        // missing both reports tv_content.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if the row's root is another type.
            return new AdapterMyProfileTagLayoutBinding((LinearLayout) rootView, tvContent,
                    tvStatus);
        }
        // Reached only via a break; turns id into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
