/*
 * Binds one past consulting order per row: product name, a type icon, an optional refund tag, a
 * status with its own color, a styled price and two action buttons. Every button and the row
 * itself open a routed screen through ARouter. The review button changes its label and target page
 * depending on whether the order already has a review. Price styling goes through
 * formatPriceStyle. If that fails, the row falls back to plain text.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import cn.renlator.apm.APMUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.ConsultingServicesModel
import com.ralrato.baselib.model.RefundStatusEnum
import com.ralrato.baselib.model.SKUCategoryEnum
import com.ralrato.baselib.widget.RenlatorButton
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.sensordata.SensorDataHelper
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant

class HistoryConsultPlanAdapter :
    BaseQuickAdapter<ConsultingServicesModel, BaseViewHolder>(R.layout.adapter_history_consult_plan) {

    override fun convert(holder: BaseViewHolder, item: ConsultingServicesModel) {
        holder.getView<TextView>(R.id.tv_consulting_name).text = item.productName
        // Only the video and text plan categories have their own icon. Every other category,
        // including null, gets the testing icon.
        when (item.skuCategory) {
            SKUCategoryEnum.STANDARD_CONSULTING_PLAN -> {
                holder.setImageResource(
                    R.id.iv_consulting_type,
                    R.drawable.ic_consulting_service_video
                )
            }

            SKUCategoryEnum.TEXT_CONSULTING_PLAN -> {
                holder.setImageResource(R.id.iv_consulting_type, R.drawable.ic_consulting_service_text)
            }

            else -> {
                holder.setImageResource(R.id.iv_consulting_type, R.drawable.ic_consulting_service_testing)
            }
        }

        // Each branch sets the tag's visibility explicitly so a recycled row does not keep another
        // order's refund tag.
        when (item.refundStatus) {
            RefundStatusEnum.REFUNDING -> {
                holder.setImageResource(R.id.iv_refuse_tag, R.drawable.ic_consultation_services_refusing)
                holder.setVisible(R.id.iv_refuse_tag, true)
            }

            RefundStatusEnum.REFUNDED -> {
                holder.setImageResource(R.id.iv_refuse_tag, R.drawable.ic_consultation_services_refused)
                holder.setVisible(R.id.iv_refuse_tag, true)
            }

            else -> {
                holder.setVisible(R.id.iv_refuse_tag, false)
            }
        }
        holder.getView<TextView>(R.id.tv_consulting_status).run {
            text = item.status
            // statusColor must be a string that Color.parseColor accepts, such as "#RRGGBB". This
            // call is outside the try block below.
            setTextColor(Color.parseColor(item.statusColor))
        }
        holder.getView<TextView>(R.id.tv_consulting_price).run {
            // A price shorter than four characters makes formatPriceStyle throw. The error is
            // logged and reported, and the price is then shown without styling for this row.
            try {
                text = formatPriceStyle(item.paymentPrice)
            }catch (e: Exception){
                e.printStackTrace()
                text = "¥ ${item.paymentPrice}"
                APMUtils.reportHighCustomException("我的咨询服务价格格式化错误", Throwable(e.toString()))
            }
        }
        holder.getView<RenlatorButton>(R.id.gb_comment).run {
            // A null or empty reviewAnswerId means no review exists yet. The button then opens the
            // evaluation page for orderId; otherwise it opens the existing review by its answer
            // id.
            val answerID = item.reviewAnswerId
            if (answerID.isNullOrEmpty()) {
                setButtonText("评价")
                setOnClickListener {
                    ARouter.getInstance().build("/common/RenlatorCommonWebView").withString(
                        "data",
                        VisitorConstant.evaluateOrderPage(item.orderId)
                    ).navigation()

                }
            } else {
                setButtonText("查看评价")
                setOnClickListener {
                    ARouter.getInstance().build("/common/RenlatorCommonWebView")
                        .withString(
                            "data",
                            VisitorConstant.reviewEvaluateOrderPage(answerID)
                        )
                        .navigation()
                }
            }

        }
        // Opens the recommended plan list for the same SKU and tags the visit as coming from the
        // consulting-service page.
        holder.getView<RenlatorButton>(R.id.gb_buy).run {
            setOnClickListener {
                ARouter.getInstance().build("/visitor/recommendconsultingplanlistactivity")
                    .withString(
                        "sourcePage",
                        SensorDataHelper.ViewPlanListEnum.MY_CONSULT_SERVICE.sourcePage
                    )
                    .withString("sku_id", item.skuId)
                    .navigation()
            }
        }
        // Tapping anywhere else on the row opens the order's detail page in the common web view.
        holder.itemView.setOnClickListener {
            ARouter.getInstance().build("/common/RenlatorCommonWebView")
                .withString("data", VisitorConstant.getHistoryOrderDetail(item.orderId))
                .navigation()
        }
    }

    /**
     * Prefixes the price with "¥ " and makes bold, at 14dp, everything from after the prefix up to
     * the last three characters. For "199.00", the text "¥ 199.00" has length 8, so the span
     * covers indices 2 to 5, "199", and ".00" keeps the default style.
     */
    private fun formatPriceStyle(price:String):SpannableString{
        val spannableString = SpannableString("¥ $price")
        // 加粗
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            2,
            spannableString.length - 3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(14,true),
            2,
            spannableString.length - 3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
