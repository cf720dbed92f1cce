/*
 * Inflates the group_receipt_member_item layout, or wraps a view that already holds it, and
 * exposes its avatar ShadeImageView, name TextView, divider view and RelativeLayout root as final
 * fields. Both inflate overloads end in bind, which checks every required child by id before the
 * private constructor runs.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class GroupReceiptMemberItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShadeImageView avatarImg;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final RelativeLayout selectableContactItem;

    @NonNull
    public final View viewLine;

    private GroupReceiptMemberItemBinding(@NonNull RelativeLayout rootView, @NonNull ShadeImageView avatarImg,
            @NonNull TextView nameTv, @NonNull RelativeLayout selectableContactItem, @NonNull View viewLine) {
        this.rootView = rootView;
        this.avatarImg = avatarImg;
        this.nameTv = nameTv;
        this.selectableContactItem = selectableContactItem;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupReceiptMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupReceiptMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater turn the root's layout attributes into layout params,
        // while false defers attaching. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.group_receipt_member_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupReceiptMemberItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so breaking out leaves id holding the first
        // absent view's id, which the lines after the block put into the exception message.
        missingId: {
            id = R.id.avatar_img;
            ShadeImageView avatarImg = rootView.findViewById(id);
            if (avatarImg == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            // This is not a lookup: the field is the root itself, so selectableContactItem and
            // getRoot() return the same object. A root that is not a RelativeLayout fails here
            // with ClassCastException.
            RelativeLayout selectableContactItem = (RelativeLayout) rootView;

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            return new GroupReceiptMemberItemBinding((RelativeLayout) rootView, avatarImg, nameTv, selectableContactItem, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
