/*
 * Binds a consultant card message row: the bean's parsed card supplies a circle-cropped avatar, a
 * name and a label. Tapping the card first clicks the message frame and then passes the card's seq
 * to the item click listener. Any failure while binding, including a message of another bean type,
 * is reported and logged instead of crashing the list.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.renlator

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.renlator.apm.APMUtils
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.R as BaseToolR

import com.bumptech.glide.Glide
import com.bytedance.applog.tracker.Tracker
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.renlator.RenlatorConsultantCardMessageBean

class RenlatorConsultantCardMessageHolder(rootView: View) : MessageBaseHolder(rootView) {
    override fun getVariableLayout(): Int {
        return R.layout.renlator_custom_message_consult_info
    }

    override fun layoutViews(msg: TUIMessageBean?, position: Int) {
        super.layoutViews(msg, position)
        try {
            val data = msg as RenlatorConsultantCardMessageBean
            val consult = data.consultantCardMessage
            val avatar = itemView.findViewById<ImageView>(R.id.consult_card_iv_avator)
            val imgUrl = consult?.avatar
            // With no avatar URL nothing is loaded, so a recycled row's image view keeps what it
            // showed before. Otherwise the circle-cropped placeholder drawable serves as the
            // thumbnail until the URL loads.
            if (imgUrl != null) {
                val placeDrawable = ContextCompat.getDrawable(
                    itemView.context, BaseToolR.drawable.ic_glide_default_load
                )
                val requestBuilder =
                    Glide.with(itemView.context).load(placeDrawable).circleCrop()
                Glide.with(itemView).load(imgUrl).thumbnail(requestBuilder).circleCrop().into(avatar)
            }
            itemView.findViewById<TextView>(R.id.tv_rela_name).text = consult?.name
            itemView.findViewById<TextView>(R.id.tv_cert).text = consult?.label
            itemView.findViewById<ViewGroup>(R.id.consult_child_layout).setOnClickListener {
                Tracker.onClick(it)
                msgContentFrame.performClick()
                // The listener gets the type key "Renlator:ConsultantCardMsg", the card's seq (or
                // 0 when the card is missing), the row view and the message.
                onItemClickListener.onCustomMessageClick(
                    "Renlator:ConsultantCardMsg",
                    consult?.seq ?: 0, itemView, msg, "\u54a8\u8be2\u5e08\u5361\u7247"
                )
            }
        } catch (e: Exception) {
            APMUtils.reportHighCustomException("\u6d88\u606fUI\u5c55\u793a\u5f02\u5e38", e)
            Logger.e("\u6d88\u606f\u5217\u8868", "\u7cfb\u7edf\u6d88\u606f\u89e3\u6790\u5931\u8d25: RenlatorConsultantCardMessageBean " + e.message)
        }

    }


}
