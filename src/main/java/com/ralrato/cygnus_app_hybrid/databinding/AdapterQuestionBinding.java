/*
 * Binds the adapter_question layout: a LinearLayout root, a RecyclerView and two text views.
 * inflate creates the tree and passes its root to bind. bind checks the three children in order,
 * returns a holder only when all are present, and otherwise throws naming the first missing id.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Despite its own field, this is the root LinearLayout: bind assigns the cast root to it.
     */
    @NonNull
    public final LinearLayout clContainer;

    /**
     * A RecyclerView found by id. This holder only supplies the reference.
     */
    @NonNull
    public final RecyclerView rvAnswer;

    @NonNull
    public final TextView tvSecondTitle;

    @NonNull
    public final TextView tvTitle;

    private AdapterQuestionBinding(@NonNull LinearLayout rootView,
                                   @NonNull LinearLayout clContainer, @NonNull RecyclerView rvAnswer,
                                   @NonNull TextView tvSecondTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.rvAnswer = rvAnswer;
        this.tvSecondTitle = tvSecondTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterQuestionBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params, and the tree is never attached by the inflater.
        // When attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.adapter_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterQuestionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
            LinearLayout clContainer = (LinearLayout) rootView;

            id = R.id.rv_answer;
            RecyclerView rvAnswer = rootView.findViewById(id);
            if (rvAnswer == null) {
                break missingId;
            }

            id = R.id.tv_second_title;
            TextView tvSecondTitle = rootView.findViewById(id);
            if (tvSecondTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AdapterQuestionBinding((LinearLayout) rootView, clContainer, rvAnswer,
                    tvSecondTitle, tvTitle);
        }
        // Example: rv_answer is found but tv_second_title is not, so the lookup stops and the
        // message carries the resource name of R.id.tv_second_title, whatever the state of
        // tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
