/*
 * Inflates the renlator_custom_message_weak layout, or wraps a view that already holds it. inflate
 * passes the new tree to bind, which returns a binding holding the root and the
 * tv_one_line_content view.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Binding for renlator_custom_message_weak: a LinearLayout root holding one required text view.
 */
public final class RenlatorCustomMessageWeakBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvOneLineContent;

    private RenlatorCustomMessageWeakBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOneLineContent) {
        this.rootView = rootView;
        this.tvOneLineContent = tvOneLineContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RenlatorCustomMessageWeakBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenlatorCustomMessageWeakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by the addView call below, not by the inflater. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.renlator_custom_message_weak, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenlatorCustomMessageWeakBinding bind(@NonNull View rootView) {
        // With only one view to find, no labeled block is needed. The id set here is used both for
        // the search and, if that fails, for the exception message.
        int id = R.id.tv_one_line_content;
        TextView tvOneLineContent = rootView.findViewById(id);
        if (tvOneLineContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException after the lookup
        // has succeeded.
        return new RenlatorCustomMessageWeakBinding((LinearLayout) rootView, tvOneLineContent);
    }
}
