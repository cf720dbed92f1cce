/*
 * Gives typed access to the views of one memo list item: a red-dot image, date and memo text, and
 * a delete view. inflate builds the tree from the memo item layout and passes it to bind. bind
 * finds the four children by ID and fails fast with a NullPointerException naming the first one
 * that is absent. A tree inflated elsewhere can also be bound, as long as its root is a
 * ConstraintLayout.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterItemMemoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRedDot;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final IconFontTextView tvDelete;

    @NonNull
    public final TextView tvMemo;

    private AdapterItemMemoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRedDot,
            @NonNull TextView tvDate, @NonNull IconFontTextView tvDelete, @NonNull TextView tvMemo) {
        this.rootView = rootView;
        this.ivRedDot = ivRedDot;
        this.tvDate = tvDate;
        this.tvDelete = tvDelete;
        this.tvMemo = tvMemo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemMemoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemMemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and then adding the view by hand keeps the result
        // equal to the item root rather than the parent. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_item_memo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemMemoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run red dot, date, delete, memo. The first null breaks out with id set to that
        // view's ID, so a layout missing both date and memo reports only date.
        missingId: {
            id = R.id.iv_red_dot;
            ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
            if (ivRedDot == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            IconFontTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_memo;
            TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
            if (tvMemo == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with ClassCastException, even after every child was found.
            return new AdapterItemMemoBinding((ConstraintLayout) rootView, ivRedDot, tvDate, tvDelete, tvMemo);
        }
        // id names the lookup that broke out. The message then reads, for example, "Missing
        // required view with ID: com.ralrato.cygnus_app_hybrid:id/tv_date".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
