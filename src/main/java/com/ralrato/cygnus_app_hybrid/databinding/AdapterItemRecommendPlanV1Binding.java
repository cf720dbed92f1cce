/*
 * Binds the recommended-plan card item, exposing fourteen child views plus the card root through
 * fifteen final public fields. The inflate overloads create the tree from the plan card layout and
 * call bind. bind checks each required child in a fixed order. It either returns a fully populated
 * binding or throws a NullPointerException naming the first ID it could not find. A binding is
 * never returned with a missing view, which is what lets every public field be marked NonNull.
 */
package com.ralrato.cygnus_app_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralrato.cygnus_app_hybrid.R;

public final class AdapterItemRecommendPlanV1Binding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView btnChoosePlan;

    /**
     * Same object as rootView, since the card is the layout root.
     */
    @NonNull
    public final MaterialCardView cardView;

    /**
     * Typed as plain View, so only generic View operations are available on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivBigPic;

    @NonNull
    public final LinearLayout llDiscountInfo;

    @NonNull
    public final LinearLayout llPromotion;

    @NonNull
    public final TextView tvDiscountNum;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvPlanContent;

    @NonNull
    public final TextView tvPlanDesc;

    @NonNull
    public final TextView tvPlanName;

    @NonNull
    public final TextView tvPlanPrice;

    @NonNull
    public final TextView tvPlanRecommend;

    @NonNull
    public final TextView tvPlanSimpleDesc;

    @NonNull
    public final TextView tvPlanWeekPrice;

    private AdapterItemRecommendPlanV1Binding(@NonNull MaterialCardView rootView,
            @NonNull TextView btnChoosePlan, @NonNull MaterialCardView cardView, @NonNull View divider,
            @NonNull ImageView ivBigPic, @NonNull LinearLayout llDiscountInfo,
            @NonNull LinearLayout llPromotion, @NonNull TextView tvDiscountNum,
            @NonNull TextView tvOriginalPrice, @NonNull TextView tvPlanContent,
            @NonNull TextView tvPlanDesc, @NonNull TextView tvPlanName, @NonNull TextView tvPlanPrice,
            @NonNull TextView tvPlanRecommend, @NonNull TextView tvPlanSimpleDesc,
            @NonNull TextView tvPlanWeekPrice) {
        this.rootView = rootView;
        this.btnChoosePlan = btnChoosePlan;
        this.cardView = cardView;
        this.divider = divider;
        this.ivBigPic = ivBigPic;
        this.llDiscountInfo = llDiscountInfo;
        this.llPromotion = llPromotion;
        this.tvDiscountNum = tvDiscountNum;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPlanContent = tvPlanContent;
        this.tvPlanDesc = tvPlanDesc;
        this.tvPlanName = tvPlanName;
        this.tvPlanPrice = tvPlanPrice;
        this.tvPlanRecommend = tvPlanRecommend;
        this.tvPlanSimpleDesc = tvPlanSimpleDesc;
        this.tvPlanWeekPrice = tvPlanWeekPrice;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree: with no parent there are no container layout params and no
     * attachment.
     */
    @NonNull
    public static AdapterItemRecommendPlanV1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemRecommendPlanV1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the card itself. When a parent is given
        // it only supplies layout params until addView attaches the card. Passing attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.adapter_item_recommend_plan_v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemRecommendPlanV1Binding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id holding the missing ID. Checks
        // run in the order listed below, so if tv_plan_desc and tv_plan_name are both absent, only
        // tv_plan_desc is reported.
        missingId: {
            id = R.id.btn_choose_plan;
            // findChildViewById returns its result cast to the variable's type. A view with the
            // right ID but the wrong class therefore throws ClassCastException here instead of
            // breaking out.
            TextView btnChoosePlan = ViewBindings.findChildViewById(rootView, id);
            if (btnChoosePlan == null) {
                break missingId;
            }

            // The card is the root, not a child, so it is taken by cast rather than searched for
            // and needs no null check. A root of another type throws ClassCastException at this
            // point, after btn_choose_plan was already found.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = R.id.divider;
            // Required like the others, but because the variable is a plain View, any view type
            // with this ID passes.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_big_pic;
            ImageView ivBigPic = ViewBindings.findChildViewById(rootView, id);
            if (ivBigPic == null) {
                break missingId;
            }

            id = R.id.ll_discount_info;
            LinearLayout llDiscountInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDiscountInfo == null) {
                break missingId;
            }

            id = R.id.ll_promotion;
            LinearLayout llPromotion = ViewBindings.findChildViewById(rootView, id);
            if (llPromotion == null) {
                break missingId;
            }

            id = R.id.tv_discount_num;
            TextView tvDiscountNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountNum == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_plan_content;
            TextView tvPlanContent = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanContent == null) {
                break missingId;
            }

            id = R.id.tv_plan_desc;
            TextView tvPlanDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanDesc == null) {
                break missingId;
            }

            id = R.id.tv_plan_name;
            TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanName == null) {
                break missingId;
            }

            id = R.id.tv_plan_price;
            TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanPrice == null) {
                break missingId;
            }

            id = R.id.tv_plan_recommend;
            TextView tvPlanRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanRecommend == null) {
                break missingId;
            }

            id = R.id.tv_plan_simple_desc;
            TextView tvPlanSimpleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanSimpleDesc == null) {
                break missingId;
            }

            id = R.id.tv_plan_week_price;
            TextView tvPlanWeekPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanWeekPrice == null) {
                break missingId;
            }

            // rootView and cardView both receive the same card object.
            return new AdapterItemRecommendPlanV1Binding((MaterialCardView) rootView, btnChoosePlan,
                    cardView, divider, ivBigPic, llDiscountInfo, llPromotion, tvDiscountNum,
                    tvOriginalPrice, tvPlanContent, tvPlanDesc, tvPlanName, tvPlanPrice,
                    tvPlanRecommend, tvPlanSimpleDesc, tvPlanWeekPrice);
        }
        // getResourceName turns the numeric ID into a name for the message, such as
        // "com.ralrato.cygnus_app_hybrid:id/tv_plan_week_price".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
