/*
 * Binds a generic system message card whose parts are all optional: logo, title, subtitle,
 * content, a single main button, a two-button group and a bottom hint, each shown only when the
 * bean carries it and hidden otherwise. Visibility is set in both branches on every bind, so a
 * recycled holder does not keep views from an earlier message. Every button click tags its view
 * with a label and forwards the message, its seq and the button text to onItemClickListener under
 * the key Renlator:SystemMsg, leaving the action itself to that listener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.renlator

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.renlator.apm.APMUtils
import cn.renlator.base.tools.Logger

import com.ralrato.baselib.utils.GlideUtil
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.renlator.RenlatorSystemMessageBean

class RenlatorSystemMessageHolder(itemView: View) : MessageBaseHolder(itemView) {
    @SuppressLint("SetTextI18n")
    override fun layoutViews(msg: TUIMessageBean, position: Int) {
        super.layoutViews(msg, position)

        try {
            val ivImg = itemView.findViewById<ImageView>(R.id.iv_img)
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
            val tvSubTitle = itemView.findViewById<TextView>(R.id.tv_sub_title)
            val tvThirdTitle = itemView.findViewById<TextView>(R.id.tv_third_title)
            val tvOperate = itemView.findViewById<TextView>(R.id.tv_operate)
            val linearDoubleBtn = itemView.findViewById<LinearLayout>(R.id.linear_double_btn)
            val tvNegative = itemView.findViewById<TextView>(R.id.tv_operate_negitive)
            val tvPositive = itemView.findViewById<TextView>(R.id.tv_operate_positive)
            val tvBottomTitle = itemView.findViewById<TextView>(R.id.tv_bottom_title)
            val linearLayout = itemView.findViewById<LinearLayout>(R.id.linear_system_msg)
            linearLayout.setOnClickListener {
                msgContentFrame.performClick()
            }

            val message = msg as RenlatorSystemMessageBean
            val systemMessage = message.systemMessage
            // 图片
            val logo = systemMessage?.logo
            // The logo loads only when its mobile URL is non-empty; a null logo or an empty URL
            // hides the image.
            if (logo != null && !logo.mobile.isNullOrEmpty()) {
                GlideUtil.loadImage(itemView.context, logo.mobile, ivImg)
                ivImg.visibility = View.VISIBLE
            } else {
                ivImg.visibility = View.GONE
            }
            // 标题
            val title = systemMessage?.title
            if (title.isNullOrEmpty()) {
                tvTitle.visibility = View.GONE
            } else {
                tvTitle.visibility = View.VISIBLE
                // The !! cannot fail here because a non-empty title implies systemMessage is
                // non-null; the same holds for subtitle and content below.
                tvTitle.text = systemMessage!!.title
            }
            // 副标题
            val subTitle = systemMessage?.subTitle
            if (subTitle.isNullOrEmpty()) {
                tvSubTitle.visibility = View.GONE
            } else {
                tvSubTitle.visibility = View.VISIBLE
                tvSubTitle.text = systemMessage!!.subTitle
            }
            // 正文
            val content = systemMessage?.content
            if (content.isNullOrEmpty()) {
                tvThirdTitle.visibility = View.GONE
            } else {
                tvThirdTitle.visibility = View.VISIBLE
                tvThirdTitle.text = systemMessage!!.content
                // 对齐方式
                val align = systemMessage.contentAlign
                // Alignment applies only when content is shown: "left" and "right" map to those
                // gravities, and any other value, null included, centers the text.
                if (align == "left") {
                    tvThirdTitle.gravity = Gravity.LEFT
                } else if (align == "right") {
                    tvThirdTitle.gravity = Gravity.RIGHT
                } else {
                    tvThirdTitle.gravity = Gravity.CENTER
                }
            }
            // 单独按钮
            val data = systemMessage?.mainButton
            if (data != null) {
                tvOperate.visibility = View.VISIBLE
                tvOperate.text = data.name
            } else {
                tvOperate.visibility = View.GONE
            }
            // 双按钮
            val group = systemMessage?.subButtonGroup
            if (group.isNullOrEmpty()) {
                linearDoubleBtn.visibility = View.GONE
            } else {
                linearDoubleBtn.visibility = View.VISIBLE
                // The group's first entry labels the negative button and its last the positive
                // one; a one-entry group puts the same name on both, and entries in between are
                // ignored.
                val negative = group.first()
                val positive = group.last()
                tvNegative.text = negative.name
                tvPositive.text = positive.name
            }
            // 底部提示文字
            val bottomTitle = systemMessage?.bottomButton
            if (bottomTitle != null) {
                tvBottomTitle.visibility = View.VISIBLE
                tvBottomTitle.text = bottomTitle.name
            } else {
                tvBottomTitle.visibility = View.GONE
            }
            // 各点击事件
            tvOperate.setOnClickListener {
                val id = systemMessage?.seq ?: 0
                // The tag tells the shared listener which of the four buttons fired, since all of
                // them send the same key and seq.
                it.tag = "single_button"
                onItemClickListener.onCustomMessageClick("Renlator:SystemMsg", id, it, msg, tvOperate.text.toString())
            }
            tvNegative.setOnClickListener {
                val id = systemMessage?.seq ?: 0
                // 第一个按钮为导航
                it.tag = "nav"
                onItemClickListener.onCustomMessageClick("Renlator:SystemMsg", id, it, msg, tvNegative.text.toString())
            }
            tvPositive.setOnClickListener {
                val id = systemMessage?.seq ?: 0
                it.tag = "positive"
                onItemClickListener.onCustomMessageClick("Renlator:SystemMsg", id, it, msg, tvPositive.text.toString())
            }
            tvBottomTitle.setOnClickListener {
                val id = systemMessage?.seq ?: 0
                it.tag = "bottom_hint"
                onItemClickListener.onCustomMessageClick("Renlator:SystemMsg", id, it, msg, tvBottomTitle.text.toString())
            }
        } catch (e: Exception) {
            // Failures such as a wrong bean type in the cast are reported and logged rather than
            // rethrown, so the list keeps rendering with this card partly bound.
            APMUtils.reportHighCustomException("消息UI展示异常", e)

            // The replace swaps the class name in the shared text, so the log names
            // RenlatorSystemMessageBean.
            Logger.e("消息列表", "系统消息解析失败: RenlatorStartConsultingMessageBean ${e.message}".replace("RenlatorStartConsultingMessageBean", "RenlatorSystemMessageBean"))
        }
    }

    /**
     * This layout must hold every id used in layoutViews; a missing one yields null and throws
     * into the catch block on first use.
     */
    override fun getVariableLayout(): Int {
        return R.layout.renlator_custom_message_system
    }

}
