/*
 * Inflates the renlator_custom_message_test_result layout, or wraps a view that already holds it.
 * bind collects an ImageView, a LinearLayout and four TextViews from that tree into final fields,
 * under a LinearLayout root. The lookups run in field order and stop at the first one that fails.
 * The exception therefore names one absent id, the earliest in that order, even when several are
 * absent.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Typed handles to the renlator_custom_message_test_result layout. All six child views are required,
 * and bind throws if any is absent.
 */
public final class RenlatorCustomMessageTestResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout linearViewDetail;

    @NonNull
    public final TextView tvAlias;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvViewDetail;

    /**
     * Stores the views without checks; bind is the only caller and passes only views it has
     * already found.
     */
    private RenlatorCustomMessageTestResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull LinearLayout linearViewDetail, @NonNull TextView tvAlias, @NonNull TextView tvName,
            @NonNull TextView tvTime, @NonNull TextView tvViewDetail) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.linearViewDetail = linearViewDetail;
        this.tvAlias = tvAlias;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvViewDetail = tvViewDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RenlatorCustomMessageTestResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenlatorCustomMessageTestResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then calls addView itself if asked. A true attachToParent
        // with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.renlator_custom_message_test_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenlatorCustomMessageTestResultBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so the break out of this block carries the id of the
        // view that was not found to the message code below.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.linear_view_detail;
            LinearLayout linearViewDetail = rootView.findViewById(id);
            if (linearViewDetail == null) {
                break missingId;
            }

            id = R.id.tv_alias;
            TextView tvAlias = rootView.findViewById(id);
            if (tvAlias == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_view_detail;
            TextView tvViewDetail = rootView.findViewById(id);
            if (tvViewDetail == null) {
                break missingId;
            }

            // Reached after all six lookups succeed. The root must be a LinearLayout, or this cast
            // throws ClassCastException.
            return new RenlatorCustomMessageTestResultBinding((LinearLayout) rootView, ivIcon, linearViewDetail, tvAlias,
                    tvName, tvTime, tvViewDetail);
        }
        // For example, if both tv_alias and tv_time are absent, the block stops at tv_alias. The
        // message names only tv_alias's full resource name, and tv_time is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
