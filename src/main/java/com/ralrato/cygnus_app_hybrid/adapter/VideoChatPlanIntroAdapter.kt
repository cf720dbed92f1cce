/*
 * Binds a recommended video-chat plan list in which each RecommendConsultPlanModel's itemType
 * picks one of the three layouts registered in init. Plan rows get a name, a promotion tag, a
 * unit, a struck-through original price, an enlarged net price and feature texts. Their choose
 * button routes to the plan purchase screen with the plan id. Title rows show only the model's
 * name. Intro rows are inflated from their layout and get no binding here.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.RecommendConsultPlanModel
import com.ralrato.baselib.utils.QMUILangHelper
import com.ralrato.cygnus_app_hybrid.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.math.BigDecimal

class VideoChatPlanIntroAdapter(data: MutableList<RecommendConsultPlanModel>) : BaseMultiItemQuickAdapter<RecommendConsultPlanModel, BaseViewHolder>(data) {

    companion object {
        const val TAG = "VideoChatPlanIntroAdapter"
        const val RECOMMEND_VIDEO_CHAT_PLAN = 0
        const val RECOMMEND_VIDEO_CHAT_PLAN_TITLE = 1
        const val RECOMMEND_VIDEO_CHAT_PLAN_INTRO = 2

    }

    init {
        //套餐
        addItemType(RECOMMEND_VIDEO_CHAT_PLAN, R.layout.adapter_recommand_plan_video_chat)
        //套餐标题
        addItemType(RECOMMEND_VIDEO_CHAT_PLAN_TITLE, R.layout.adapter_coupon_can_use_header)
        //套餐介绍
        addItemType(RECOMMEND_VIDEO_CHAT_PLAN_INTRO, R.layout.adapter_video_chat_plan_intro)

    }

    override fun convert(holder: BaseViewHolder, item: RecommendConsultPlanModel) {
        when (holder.itemViewType) {
            RECOMMEND_VIDEO_CHAT_PLAN -> {

                holder.setText(R.id.tv_plan_name, item.name)

                // 标签
                if (item.tryOut) {
                    // The limit-time tag shows only for non-trial plans whose promotionPrice is
                    // above zero. Trial plans always hide it.
                    holder.setVisible(R.id.tv_limit_time, false)
                } else {
                    if (BigDecimal(item.promotionPrice) <= BigDecimal.ZERO) {
                        holder.setVisible(R.id.tv_limit_time, false)
                    } else {
                        holder.setVisible(R.id.tv_limit_time, true)
                    }
                }


                // 时长
                if (item.subTitle.isNotEmpty()) {
                    // Only the part after the first slash is kept. A subTitle of "50min/session"
                    // gives "/session", and one with no slash leaves tv_unit unchanged.
                    val split = item.subTitle.split("/")
                    if (split.size > 1) {
                        holder.setText(R.id.tv_unit, "/${split[1]}")
                    }
                }

                // 原价
                if (!item.tryOut) {
                    val span = StrikethroughSpan()
                    // The whole text is struck through, including the leading ¥ sign.
                    val spannableString = SpannableString("\u00A5${item.price}").apply {
                        setSpan(span, 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    holder.setText(R.id.tv_origin_price, spannableString);
                }

                // 现价
                val price = BigDecimal(item.price)
                val promotionPrice = BigDecimal(item.promotionPrice)
                // The shown price is price minus promotionPrice, so promotionPrice acts as an
                // amount taken off: 100 and 20 give 80.
                val ruduce = price.subtract(promotionPrice)
                val relativeSizeSpan = RelativeSizeSpan(2.1f)
                // setScale(2) turns 80 into 80.00, stripTrailingZeros makes that 8E+1, and
                // toPlainString writes it back as "80". So whole amounts lose their decimals and
                // 79.50 becomes "79.5" before QMUILangHelper.regularizePrice formats it.
                val spannableString = SpannableString(QMUILangHelper.regularizePrice(ruduce.setScale(2).stripTrailingZeros().toPlainString())).apply {
                    // Every character after the first is drawn 2.1 times larger, and the first
                    // stays at normal size.
                    setSpan(relativeSizeSpan, 1, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                holder.setText(R.id.tv_price, spannableString)

                // 特色 产品包特色池
                holder.setText(R.id.tv_special_feat, item.salePoint)
                // 其他特色 产品包其他特色池
                holder.setText(R.id.tv_other_feat, item.body)

                // The listener is set again on each bind, so the captured item is the row now
                // shown and not the one a recycled view held before.
                holder.getView<TextView>(R.id.tv_choice).setOnClickListener { view ->
                    ARouter.getInstance().build("/main/buyplanactivity")
                            .withInt("buy_plan", 3)
                            .withInt("TYPE", 1)
                            .withString("id", item.id)
                            .navigation()
                    // Sensors click tracking is reported after navigation is started.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
            RECOMMEND_VIDEO_CHAT_PLAN_TITLE -> {
                holder.setText(R.id.tv_title, item.name)
            }
        }
    }

}
