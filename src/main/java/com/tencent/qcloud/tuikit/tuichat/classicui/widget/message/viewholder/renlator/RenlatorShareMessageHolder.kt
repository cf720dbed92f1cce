/*
 * Binds a share-type custom chat message: layoutViews casts the message to
 * RenlatorShareMessageBean and shows its title and the name of its first link. A tap on the
 * content area reports through onItemClickListener.onCustomMessageClick with the tag
 * "Renlator:ShareMsg", and a tap on the wrapper forwards to msgContentFrame. Errors are caught,
 * reported to APM and logged.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.renlator

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.renlator.apm.APMUtils
import cn.renlator.base.tools.Logger

import com.bytedance.applog.tracker.Tracker
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.renlator.RenlatorShareMessageBean

/**
 * 分享消息
 */
class RenlatorShareMessageHolder(itemView: View) : MessageBaseHolder(itemView) {

    override fun getVariableLayout(): Int {
        return R.layout.renlator_custom_message_share
    }

    override fun layoutViews(msg: TUIMessageBean?, position: Int) {
        super.layoutViews(msg, position)

        try {
            // A null msg or one of another bean type throws here, before any view is bound, and
            // the catch below handles it.
            val glowShareMessage = (msg as RenlatorShareMessageBean).shareMessage

            val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
            val tvMessageContent = itemView.findViewById<TextView>(R.id.tv_message_content)
            val linearShareMsg = itemView.findViewById<LinearLayout>(R.id.linear_share_msg)
            val clContent = itemView.findViewById<ConstraintLayout>(R.id.cl_content)



            tvTitle.text = glowShareMessage?.title
            clContent.setOnClickListener {
                Tracker.onClick(it)
                // Sends the link name shown at click time; seq falls back to 0 when the share data
                // is missing.
                onItemClickListener.onCustomMessageClick(
                    "Renlator:ShareMsg",
                    glowShareMessage?.seq ?: 0, it, msg, tvMessageContent.text.toString()
                )
            }

            linearShareMsg.setOnClickListener {
                Tracker.onClick(it)
                // Makes the wrapper behave like a tap on the message frame itself.
                msgContentFrame.performClick()
            }

            // Title and listeners are bound above, so they stay set even if this step throws.
            // An empty or null link list leaves the content text empty.
            tvMessageContent.text = ""
            glowShareMessage?.let {
                // Only the first link's name is shown; any further links are ignored.
                it.link?.firstOrNull()?.let { data ->
                    tvMessageContent.text = data.name
                }
            }

        } catch (e: Exception) {
            // Reports to APM and logs failures, so one bad message does not stop the list from
            // binding.
            APMUtils.reportHighCustomException("消息UI展示异常", e)
            Logger.e(
                "消息列表", "系统消息解析失败: RenlatorShareMessageBean ${e.message}"
            )
        }
    }
}
