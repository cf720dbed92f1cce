/*
 * Wraps the adapter_more_visitor_test layout, whose ConstraintLayout root is the only view it
 * exposes. inflate builds the tree and bind wraps the root without looking up any children.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterMoreVisitorTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private AdapterMoreVisitorTestBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMoreVisitorTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMoreVisitorTestBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, with parent only lending layout params. attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.adapter_more_visitor_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMoreVisitorTestBinding bind(@NonNull View rootView) {
        // An explicit null check despite the annotation, reported with the parameter name as the
        // message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any non-null ConstraintLayout is accepted. Other root types throw ClassCastException.
        return new AdapterMoreVisitorTestBinding((ConstraintLayout) rootView);
    }
}
