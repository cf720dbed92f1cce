/*
 * Binds recommended consulting plans either as plan cards or as section titles, and leaves the
 * response to a chosen plan to a subclass through choicePlan. A card builds its display from
 * string fields: a unit taken from subTitle, a struck-through original price, and a sale price
 * computed with BigDecimal as price minus promotionPrice. targetGroupId only switches the wording
 * of the choose button.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.RecommendConsultPlanModel
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.utils.QMUILangHelper
import com.ralrato.cygnus_app_hybrid.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.math.BigDecimal
import java.util.List

abstract class RecommendConsultingPlanAdapter constructor(data: List<RecommendConsultPlanModel>) :
    BaseMultiItemQuickAdapter<RecommendConsultPlanModel, BaseViewHolder>(data.toMutableList()) {
    companion object {
        const val TAG = "MyCouponAdapter"
        const val RECOMMEND_CONSULTING_PLAN = 0
        const val RECOMMEND_CONSULTING_PLAN_TITLE = 1
    }

    /**
     * Read only at bind time, so a change shows on a card only after that card is rebound.
     */
    var targetGroupId = ""
    init {
        addItemType(RECOMMEND_CONSULTING_PLAN, R.layout.adapter_recommand_plan_consult)
        addItemType(RECOMMEND_CONSULTING_PLAN_TITLE, R.layout.adapter_coupon_can_use_header)
    }

    override fun convert(helper: BaseViewHolder, item: RecommendConsultPlanModel) {
        when (helper.itemViewType) {
            RECOMMEND_CONSULTING_PLAN -> {
                helper.setText(R.id.tv_plan_name, item.name)
                // The limited-time tag shows only for non-trial plans whose promotionPrice is
                // above zero. A non-numeric price string makes BigDecimal throw
                // NumberFormatException.
                if (!item.tryOut) {
                    if (BigDecimal(item.promotionPrice).compareTo(BigDecimal.ZERO) == 1) {
                        helper.setVisible(R.id.tv_limit_time, true)
                    } else {
                        helper.setVisible(R.id.tv_limit_time, false)
                    }
                } else {
                    helper.setVisible(R.id.tv_limit_time, false)
                }

                var unit = ""
                // Cleared first so that a recycled card doesn't keep the previous unit when
                // subTitle has no slash.
                helper.setText(R.id.tv_unit, "")
                if (item.subTitle.length > 0) {
                    // The part after the first slash becomes the unit; for example, subTitle
                    // "299/month" gives unit "month" and tv_unit "/month".
                    var subArray = item.subTitle.split("/")

                    if (subArray.size > 1) {
                        unit = subArray.get(1)
                        helper.setText(R.id.tv_unit, "/" + unit)
                    }
                }
                // Trial plans show no original price; other plans show price with a strikethrough
                // over its full length.
                if(!item.tryOut) {
                    val indeterminateSpan: StrikethroughSpan = StrikethroughSpan()
                    val spanString: SpannableString = SpannableString(item.price)
                    spanString.setSpan(indeterminateSpan, 0, spanString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_origin_price, spanString)
                } else {
                    helper.setText(R.id.tv_origin_price, "")
                }
                var priceDecimal = BigDecimal(item.price).subtract(BigDecimal(item.promotionPrice))
                val unitSpan = RelativeSizeSpan(1.8f)
                // setScale(2) without a rounding mode throws ArithmeticException if the difference
                // has more than two decimals. Example: price "399" minus promotionPrice "99" gives
                // 300.00; stripTrailingZeros gives 3E+2, and toPlainString turns it back into
                // "300".
                val ss: SpannableStringBuilder = SpannableStringBuilder(QMUILangHelper.regularizePrice(priceDecimal.setScale(2).stripTrailingZeros().toPlainString()));
                val unitString = unit
                if (!TextUtils.isEmpty(unitString)) {
                    ss.append("/")
                }
                // The 1.8x size covers the amount and the slash. The unit appended next lies
                // outside this exclusive span and stays at normal size: "300/" is enlarged,
                // "month" is not.
                ss.setSpan(
                    unitSpan,
                    0,
                    ss.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.append(unitString)
                helper.setText(R.id.tv_price, ss)
                //获取特色能力
                helper.setText(R.id.tv_special_feat, item.salePoint)
                helper.setText(R.id.tv_other_feat, item.body)
                // A new listener is set on each bind, so a tap passes the card's current item;
                // choicePlan runs before the click is reported to SensorsData.
                helper.getView<TextView>(R.id.tv_choice).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        choicePlan(item)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                })

                var iv_cover = helper.getView<ImageView>(R.id.iv_cover)
                // With no image URL the view is cleared.
                if (!TextUtils.isEmpty(item.backgroundImg)) {
                    GlideUtil.loadImage(context, item.backgroundImg, iv_cover)
                } else {
                    GlideUtil.loadImage(context, "", iv_cover)
                }
                // Without a coupon the tag is GONE rather than invisible, so it takes no space.
                if (item.hasCoupon) {
                    helper.setVisible(R.id.tv_coupon_tag, true)
                } else {
                    helper.setGone(R.id.tv_coupon_tag, true)
                }
                if (targetGroupId.length == 0) {
                    helper.setText(R.id.tv_choice, R.string.choice)
                } else {
                    helper.setText(R.id.tv_choice, R.string.recomand)
                }
            }

            RECOMMEND_CONSULTING_PLAN_TITLE -> {
                helper.setText(R.id.tv_title, item.name)
            }
        }

    }

    abstract fun choicePlan(item: RecommendConsultPlanModel)
}
