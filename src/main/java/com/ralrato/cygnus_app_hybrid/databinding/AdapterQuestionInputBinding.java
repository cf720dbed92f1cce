/*
 * Binds the adapter_question_input layout: a ConstraintLayout root, a RelativeLayout container, an
 * EditText and four text views. inflate produces the view tree and passes its root to bind. bind
 * resolves six ids in a fixed order and throws on the first one that is missing. The root is not
 * looked up by id; it is cast only when the holder is built.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterQuestionInputBinding implements ViewBinding {
    /**
     * No alias field for the root exists in this holder, unlike in the layouts whose root is
     * exposed under a second name.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id as a descendant, unlike the root. Both this and the root are required.
     */
    @NonNull
    public final RelativeLayout editContainer;

    @NonNull
    public final EditText etQuestion;

    @NonNull
    public final TextView tvInputLength;

    @NonNull
    public final TextView tvJumpNext;

    @NonNull
    public final TextView tvMutexAnswer;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private constructor: every argument comes from bind after a null check.
     */
    private AdapterQuestionInputBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RelativeLayout editContainer, @NonNull EditText etQuestion,
                                        @NonNull TextView tvInputLength, @NonNull TextView tvJumpNext,
                                        @NonNull TextView tvMutexAnswer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.editContainer = editContainer;
        this.etQuestion = etQuestion;
        this.tvInputLength = tvInputLength;
        this.tvJumpNext = tvJumpNext;
        this.tvMutexAnswer = tvMutexAnswer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterQuestionInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterQuestionInputBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and parent only supplies layout params. addView
        // below attaches on request and needs a non-null parent then.
        View root = inflater.inflate(R.layout.adapter_question_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterQuestionInputBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The lookups run before any cast of the root. A missing view is therefore reported
            // even when the root has the wrong type.
            id = R.id.edit_container;
            RelativeLayout editContainer = rootView.findViewById(id);
            if (editContainer == null) {
                break missingId;
            }

            id = R.id.et_question;
            // findViewById covers the root and all its descendants and returns the first match for
            // the id.
            EditText etQuestion = rootView.findViewById(id);
            if (etQuestion == null) {
                break missingId;
            }

            id = R.id.tv_input_length;
            TextView tvInputLength = rootView.findViewById(id);
            if (tvInputLength == null) {
                break missingId;
            }

            id = R.id.tv_jump_next;
            TextView tvJumpNext = rootView.findViewById(id);
            if (tvJumpNext == null) {
                break missingId;
            }

            id = R.id.tv_mutex_answer;
            TextView tvMutexAnswer = rootView.findViewById(id);
            if (tvMutexAnswer == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens only here, so a root that is not a ConstraintLayout passes all
            // six lookups and then throws ClassCastException.
            return new AdapterQuestionInputBinding((ConstraintLayout) rootView, editContainer,
                    etQuestion, tvInputLength, tvJumpNext, tvMutexAnswer, tvTitle);
        }
        // Only the first gap is reported. If et_question and tv_title are both missing, the lookup
        // stops at et_question and the message names only that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
