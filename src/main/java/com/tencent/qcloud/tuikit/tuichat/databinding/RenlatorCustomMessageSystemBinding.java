/*
 * Inflates the renlator_custom_message_system layout, or wraps a view that already holds it, and
 * exposes twenty public view fields. One of them, linearSystemMsg, is the LinearLayout root
 * itself. The rest are children found by id: two ConstraintLayouts, two ImageViews, two further
 * LinearLayouts, two IconFontTextViews and twelve TextViews. Both inflate overloads end in bind.
 * The order of bind's lookups decides which absent id is reported and where a wrong-typed root is
 * detected.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrato.baselib.widget.IconFontTextView;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Typed handles to the views of the renlator_custom_message_system layout. Every field is resolved in
 * bind before construction, so none is null afterwards. A view missing from the layout makes bind
 * throw; it never produces a half-filled binding.
 */
public final class RenlatorCustomMessageSystemBinding implements ViewBinding {
    /**
     * The same object as linearSystemMsg; bind assigns both from the root view passed in.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView callAssistant;

    @NonNull
    public final ConstraintLayout conStep1;

    @NonNull
    public final ConstraintLayout conStep2;

    @NonNull
    public final ImageView ivChooseConsultAvator;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LinearLayout linearDoubleBtn;

    /**
     * Not looked up by id; bind sets it to the root, so it equals getRoot() and can never be the
     * absent view.
     */
    @NonNull
    public final LinearLayout linearSystemMsg;

    @NonNull
    public final LinearLayout onlyBtntype1;

    @NonNull
    public final TextView step1ConsultStatus;

    @NonNull
    public final IconFontTextView step1RightArrow;

    @NonNull
    public final TextView step2PlanName;

    @NonNull
    public final IconFontTextView step2RightArrow;

    @NonNull
    public final TextView tvBottomTitle;

    @NonNull
    public final TextView tvOperate;

    @NonNull
    public final TextView tvOperateNegitive;

    @NonNull
    public final TextView tvOperatePositive;

    @NonNull
    public final TextView tvStartConsultTip;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvThirdTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views as given, with no checks of its own. It is private so that only bind, after
     * its lookups, can supply the arguments.
     */
    private RenlatorCustomMessageSystemBinding(@NonNull LinearLayout rootView, @NonNull TextView callAssistant,
            @NonNull ConstraintLayout conStep1, @NonNull ConstraintLayout conStep2,
            @NonNull ImageView ivChooseConsultAvator, @NonNull ImageView ivImg,
            @NonNull LinearLayout linearDoubleBtn, @NonNull LinearLayout linearSystemMsg,
            @NonNull LinearLayout onlyBtntype1, @NonNull TextView step1ConsultStatus,
            @NonNull IconFontTextView step1RightArrow, @NonNull TextView step2PlanName,
            @NonNull IconFontTextView step2RightArrow, @NonNull TextView tvBottomTitle, @NonNull TextView tvOperate,
            @NonNull TextView tvOperateNegitive, @NonNull TextView tvOperatePositive,
            @NonNull TextView tvStartConsultTip, @NonNull TextView tvSubTitle, @NonNull TextView tvThirdTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.callAssistant = callAssistant;
        this.conStep1 = conStep1;
        this.conStep2 = conStep2;
        this.ivChooseConsultAvator = ivChooseConsultAvator;
        this.ivImg = ivImg;
        this.linearDoubleBtn = linearDoubleBtn;
        this.linearSystemMsg = linearSystemMsg;
        this.onlyBtntype1 = onlyBtntype1;
        this.step1ConsultStatus = step1ConsultStatus;
        this.step1RightArrow = step1RightArrow;
        this.step2PlanName = step2PlanName;
        this.step2RightArrow = step2RightArrow;
        this.tvBottomTitle = tvBottomTitle;
        this.tvOperate = tvOperate;
        this.tvOperateNegitive = tvOperateNegitive;
        this.tvOperatePositive = tvOperatePositive;
        this.tvStartConsultTip = tvStartConsultTip;
        this.tvSubTitle = tvSubTitle;
        this.tvThirdTitle = tvThirdTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RenlatorCustomMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the root are not applied as layout
        // params until a container assigns them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenlatorCustomMessageSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached even when attaching is requested; the addView call below does the
        // attaching. When attachToParent is true, parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(R.layout.renlator_custom_message_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenlatorCustomMessageSystemBinding bind(@NonNull View rootView) {
        int id;
        // Assigning id before every search means that break missingId leaves id naming the view
        // that was not found. The code after the block reads id for its message.
        missingId: {
            id = R.id.call_assistant;
            TextView callAssistant = rootView.findViewById(id);
            if (callAssistant == null) {
                break missingId;
            }

            id = R.id.con_step_1;
            ConstraintLayout conStep1 = rootView.findViewById(id);
            if (conStep1 == null) {
                break missingId;
            }

            id = R.id.con_step_2;
            ConstraintLayout conStep2 = rootView.findViewById(id);
            if (conStep2 == null) {
                break missingId;
            }

            id = R.id.iv_choose_consult_avator;
            ImageView ivChooseConsultAvator = rootView.findViewById(id);
            if (ivChooseConsultAvator == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.linear_double_btn;
            LinearLayout linearDoubleBtn = rootView.findViewById(id);
            if (linearDoubleBtn == null) {
                break missingId;
            }

            // The root is cast here, in the middle of the sequence. If it is not a LinearLayout,
            // ClassCastException is thrown after the six lookups before it have succeeded and
            // before the remaining ones run. The labeled exit is not taken, so no resource name is
            // reported.
            LinearLayout linearSystemMsg = (LinearLayout) rootView;

            id = R.id.only_btntype_1;
            LinearLayout onlyBtntype1 = rootView.findViewById(id);
            if (onlyBtntype1 == null) {
                break missingId;
            }

            id = R.id.step_1_consult_status;
            TextView step1ConsultStatus = rootView.findViewById(id);
            if (step1ConsultStatus == null) {
                break missingId;
            }

            id = R.id.step_1_right_arrow;
            // findViewById is generic. If the view with this id is not an IconFontTextView, the
            // implicit cast at this assignment throws ClassCastException instead of breaking to
            // the missing-id exit.
            IconFontTextView step1RightArrow = rootView.findViewById(id);
            if (step1RightArrow == null) {
                break missingId;
            }

            id = R.id.step_2_plan_name;
            TextView step2PlanName = rootView.findViewById(id);
            if (step2PlanName == null) {
                break missingId;
            }

            id = R.id.step_2_right_arrow;
            IconFontTextView step2RightArrow = rootView.findViewById(id);
            if (step2RightArrow == null) {
                break missingId;
            }

            id = R.id.tv_bottom_title;
            TextView tvBottomTitle = rootView.findViewById(id);
            if (tvBottomTitle == null) {
                break missingId;
            }

            id = R.id.tv_operate;
            TextView tvOperate = rootView.findViewById(id);
            if (tvOperate == null) {
                break missingId;
            }

            id = R.id.tv_operate_negitive;
            TextView tvOperateNegitive = rootView.findViewById(id);
            if (tvOperateNegitive == null) {
                break missingId;
            }

            id = R.id.tv_operate_positive;
            TextView tvOperatePositive = rootView.findViewById(id);
            if (tvOperatePositive == null) {
                break missingId;
            }

            id = R.id.tv_start_consult_tip;
            TextView tvStartConsultTip = rootView.findViewById(id);
            if (tvStartConsultTip == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = rootView.findViewById(id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_third_title;
            TextView tvThirdTitle = rootView.findViewById(id);
            if (tvThirdTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only when all nineteen lookups returned non-null. The root is cast to
            // LinearLayout again for rootView, and it is the same object passed as
            // linearSystemMsg.
            return new RenlatorCustomMessageSystemBinding((LinearLayout) rootView, callAssistant, conStep1, conStep2,
                    ivChooseConsultAvator, ivImg, linearDoubleBtn, linearSystemMsg, onlyBtntype1, step1ConsultStatus,
                    step1RightArrow, step2PlanName, step2RightArrow, tvBottomTitle, tvOperate, tvOperateNegitive,
                    tvOperatePositive, tvStartConsultTip, tvSubTitle, tvThirdTitle, tvTitle);
        }
        // For example, if tv_operate is absent, id holds R.id.tv_operate when control leaves the
        // block. The lookups from tv_operate_negitive through tv_title never run. The exception
        // message ends with that id's full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
