/*
 * Inflates the renlator_notice_layout layout, or wraps a view that already holds it. It exposes a
 * FrameLayout container, the ConstraintLayout noticeLayout, a content TextView and two
 * IconFontTextViews as final fields. Both inflate overloads end in bind, which resolves all five
 * children in field order before the private constructor runs. A binding therefore holds either
 * all five views or is never created.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.widget.IconFontTextView;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Binding for renlator_notice_layout. The root is a FrameLayout. noticeLayout is a ConstraintLayout,
 * so it cannot be the root; it is a descendant found by id.
 */
public final class RenlatorNoticeLayoutBinding implements ViewBinding {
    /**
     * The inflated root, cast to FrameLayout in bind and returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flCustomRightContainer;

    @NonNull
    public final ConstraintLayout noticeLayout;

    @NonNull
    public final IconFontTextView tvLeftIcon;

    @NonNull
    public final TextView tvNoticeContent;

    @NonNull
    public final IconFontTextView tvRightIcon;

    private RenlatorNoticeLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCustomRightContainer,
            @NonNull ConstraintLayout noticeLayout, @NonNull IconFontTextView tvLeftIcon,
            @NonNull TextView tvNoticeContent, @NonNull IconFontTextView tvRightIcon) {
        this.rootView = rootView;
        this.flCustomRightContainer = flCustomRightContainer;
        this.noticeLayout = noticeLayout;
        this.tvLeftIcon = tvLeftIcon;
        this.tvNoticeContent = tvNoticeContent;
        this.tvRightIcon = tvRightIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RenlatorNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenlatorNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and attaches through addView only on request. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.renlator_notice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenlatorNoticeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so break missingId leaves id naming the first view
        // that was not found, for the message below.
        missingId: {
            id = R.id.fl_custom_right_container;
            FrameLayout flCustomRightContainer = rootView.findViewById(id);
            if (flCustomRightContainer == null) {
                break missingId;
            }

            id = R.id.notice_layout;
            ConstraintLayout noticeLayout = rootView.findViewById(id);
            if (noticeLayout == null) {
                break missingId;
            }

            id = R.id.tv_left_icon;
            // findViewById is generic. If the view with this id is not an IconFontTextView, this
            // assignment throws ClassCastException rather than taking the missing-id exit.
            IconFontTextView tvLeftIcon = rootView.findViewById(id);
            if (tvLeftIcon == null) {
                break missingId;
            }

            id = R.id.tv_notice_content;
            TextView tvNoticeContent = rootView.findViewById(id);
            if (tvNoticeContent == null) {
                break missingId;
            }

            id = R.id.tv_right_icon;
            IconFontTextView tvRightIcon = rootView.findViewById(id);
            if (tvRightIcon == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. A root that is not a FrameLayout makes
            // this cast throw ClassCastException.
            return new RenlatorNoticeLayoutBinding((FrameLayout) rootView, flCustomRightContainer, noticeLayout,
                    tvLeftIcon, tvNoticeContent, tvRightIcon);
        }
        // For example, if tv_notice_content is absent, the three lookups before it succeed and
        // tv_right_icon is never searched. The message ends with tv_notice_content's full
        // package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
