/*
 * Binds a plan card for each PlanSkuModel. The card shows name and content, an optional highlight
 * line, the first label as a badge, a row of promotion tags, the weekly and total price, a
 * struck-through original price with the discount when it differs, and a large picture. Promotion
 * names and a coupon tag are gathered into one list, and addTagToPromotionLayout draws them as
 * generated TextViews that are rebuilt on every bind. Each view hidden in one branch is shown
 * again in the other, so recycled holders do not keep another item's state.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.renlator.calendar.widget.tools.getDp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.utils.QMUILangHelper
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.PlanSkuModel

class RecommendPlanCardAdapter : BaseQuickAdapter<PlanSkuModel, BaseViewHolder>(R.layout.adapter_item_recommend_plan_v1) {
    override fun convert(holder: BaseViewHolder, item: PlanSkuModel) {
        holder.setText(R.id.tv_plan_name, item.name)
        holder.setText(R.id.tv_plan_content, item.content)
        // A null or empty highlight hides the line with setGone, so it takes no space.
        if (!TextUtils.isEmpty(item.highlight)){
            holder.setText(R.id.tv_plan_simple_desc, item.highlight)
            holder.setVisible(R.id.tv_plan_simple_desc, true)
        }else {
            holder.setGone(R.id.tv_plan_simple_desc, true)
        }
        holder.setText(R.id.tv_plan_desc, item.attributeValue?.description?: "")
        val labels = item.labels
        // Only the first label is shown, and a null or empty list hides the badge.
        if (labels.isNullOrEmpty()){
            holder.setGone(R.id.tv_plan_recommend, true)
        }else {
            holder.setVisible(R.id.tv_plan_recommend, true)
            holder.setText(R.id.tv_plan_recommend, labels.first())
        }

        val discounts = mutableListOf<String>()
        item.promotionInfo?.forEach {
            discounts.add(it.promotionName)
        }
        // Any non-null couponInfo adds one fixed coupon tag after the promotion names; for
        // example, two promotions plus a coupon give three tags.
        item.couponInfo?.let {
            discounts.add("优惠券可用")
        }
        addTagToPromotionLayout(context, holder.getView<LinearLayout>(R.id.ll_promotion), discounts)

        // Cleared first, so a recycled card shows no old weekly price when pricePerWeek is empty.
        holder.setText(R.id.tv_plan_week_price, "")
        if (!TextUtils.isEmpty(item.pricePerWeek)){
            val weekPrice = holder.getView<TextView>(R.id.tv_plan_week_price)
            if (item.skuCategory == "ADVISORY_CONSULTING_PLAN"){
                // Built as formatted price, a slash, then the week unit; a missing attributeValue
                // or weekUnit leaves nothing after the slash.
                weekPrice.text = "${QMUILangHelper.regularizePrice2(item.pricePerWeek)}/${item.attributeValue?.weekUnit?: ""}"
            }else {
                weekPrice.text = "${QMUILangHelper.regularizePrice2(item.pricePerWeek)}/${item.attributeValue?.weekUnit?: ""}"
            }
        }
        holder.setText(R.id.tv_plan_price, QMUILangHelper.regularizePrice3(item.price, 1.8f))
        // Equal prices hide the discount block, and any difference shows the original price struck
        // through together with totalDiscountAmount.
        if (item.originalPrice == item.price){
            holder.setGone(R.id.ll_discount_info, true)
        }else {
            holder.setGone(R.id.ll_discount_info, false)
            val originalPrice = holder.getView<TextView>(R.id.tv_original_price)
            originalPrice.text = "¥${item.originalPrice}"
            // The strike-through flag is OR-ed in, so the paint's other flags stay set.
            originalPrice.paint.flags = originalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.setText(R.id.tv_discount_num, "已减 ${item.totalDiscountAmount}")
        }
        // The large picture is loaded from attributeValue; a missing attributeValue or a null
        // descImgUrl becomes an empty string.
        if (item.attributeValue != null){
            GlideUtil.loadImage(context, item.attributeValue.descImgUrl ?: "", holder.getView<ImageView>(R.id.iv_big_pic))
        }else {
            GlideUtil.loadImage(context, "", holder.getView<ImageView>(R.id.iv_big_pic))
        }
    }

    private fun addTagToPromotionLayout(context: Context, llPromotion: LinearLayout, tags: List<String>) {
        // Old tags are removed first, because a recycled holder still holds the tag views of its
        // previous item.
        llPromotion.removeAllViews()

        for (tag in tags) {
            val tagTv = TextView(context)
            tagTv.text = tag
            tagTv.setTextColor(ContextCompat.getColor(context, R.color.white))
            // getDimension returns pixels but the textSize setter expects sp, so dividing by
            // scaledDensity converts back; for example, 20 px at a scaledDensity of 2.0 gives 10
            // sp.
            tagTv.textSize = context.resources.getDimension(R.dimen.sp10) / context.resources.displayMetrics.scaledDensity
            tagTv.background = ContextCompat.getDrawable(context, R.drawable.shape_recommend_plan_list_tag)
            tagTv.gravity = Gravity.CENTER
            tagTv.visibility = View.VISIBLE
            tagTv.setPadding(4.getDp, 3.getDp, 4.getDp, 3.getDp)

            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Every tag, the last one included, gets the same end margin.
            layoutParams.marginEnd = 6.getDp
            tagTv.layoutParams = layoutParams

            llPromotion.addView(tagTv)
        }
    }
}
