/*
 * Binds the adapter_question_select_multi layout to a holder with a LinearLayout root and nine
 * child views, among them an EditText, a NestedScrollView and a TagFlowLayout from the flowlayout
 * library. inflate creates the tree and hands its root to bind. bind resolves each id in the order
 * of the fields and either returns a complete holder or throws with the first missing id. The root
 * type is checked only at the end.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ralrato.cygnus_app_hybrid.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class AdapterQuestionSelectMultiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout editContainer;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * TagFlowLayout comes from the com.zhy flowlayout library. This holder only stores the
     * reference.
     */
    @NonNull
    public final TagFlowLayout tagFlow;

    /**
     * Filled from the constructor parameter txtAnswerAppendDesc, whose name differs from the
     * field.
     */
    @NonNull
    public final TextView tvAnswerAppendDesc;

    @NonNull
    public final TextView tvInputLength;

    @NonNull
    public final TextView tvJumpNext;

    @NonNull
    public final TextView tvMutexAnswer;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind reaches this constructor, after checking all nine views for null. The parameter
     * order must match the argument order in bind.
     */
    private AdapterQuestionSelectMultiBinding(@NonNull LinearLayout rootView,
                                              @NonNull RelativeLayout editContainer, @NonNull EditText etInput,
                                              @NonNull NestedScrollView scrollView, @NonNull TagFlowLayout tagFlow,
                                              @NonNull TextView txtAnswerAppendDesc, @NonNull TextView tvInputLength,
                                              @NonNull TextView tvJumpNext, @NonNull TextView tvMutexAnswer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.editContainer = editContainer;
        this.etInput = etInput;
        this.scrollView = scrollView;
        this.tagFlow = tagFlow;
        // The parameter name and the field name differ here. Keep this pairing if either one is
        // renamed.
        this.tvAnswerAppendDesc = txtAnswerAppendDesc;
        this.tvInputLength = tvInputLength;
        this.tvJumpNext = tvJumpNext;
        this.tvMutexAnswer = tvMutexAnswer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterQuestionSelectMultiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterQuestionSelectMultiBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only, and the tree is always inflated detached. When
        // attachToParent is true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_question_select_multi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterQuestionSelectMultiBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Nine lookups follow in a fixed order. That order decides which id is reported when
            // several views are missing.
            id = R.id.edit_container;
            RelativeLayout editContainer = rootView.findViewById(id);
            if (editContainer == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            // This id is spelled in camel case, unlike the other ids here, so it must match the
            // layout's android:id exactly.
            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tag_flow;
            TagFlowLayout tagFlow = rootView.findViewById(id);
            if (tagFlow == null) {
                break missingId;
            }

            id = R.id.tv_answer_append_desc;
            // Bound to the local txtAnswerAppendDesc, which the constructor stores in
            // tvAnswerAppendDesc.
            TextView txtAnswerAppendDesc = rootView.findViewById(id);
            if (txtAnswerAppendDesc == null) {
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

            // The root is cast only here, so a root that is not a LinearLayout passes every lookup
            // and then throws ClassCastException.
            return new AdapterQuestionSelectMultiBinding((LinearLayout) rootView, editContainer,
                    etInput, scrollView, tagFlow, txtAnswerAppendDesc, tvInputLength, tvJumpNext,
                    tvMutexAnswer, tvTitle);
        }
        // Example: the first four views are found but tv_answer_append_desc is not, so id holds
        // that constant and the message ends with its full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
