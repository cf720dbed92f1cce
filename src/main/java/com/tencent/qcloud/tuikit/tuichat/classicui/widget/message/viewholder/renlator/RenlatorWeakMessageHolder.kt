/*
 * Shows a weak (system-style) message row as one line of text taken from the bean's weakMessage.
 * When the message has a link, the link name is appended and made clickable, and a tap is
 * forwarded to onItemClickListener.onCustomMessageClick with the key "Renlator:WeakMsg". Any
 * exception while binding is reported and logged, and the row keeps whatever text it had.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.renlator

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.renlator.apm.APMUtils
import cn.renlator.base.tools.Logger

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.renlator.RenlatorWeakMessageBean

/**
 * Renlator 自定义弱消息的展示 Holder，带链接时末尾的链接文字可点击
 */
class RenlatorWeakMessageHolder(itemView: View) : MessageBaseHolder(itemView) {
    override fun getVariableLayout(): Int {
        return R.layout.renlator_custom_message_weak
    }

    /**
     * A msg that is null or not a RenlatorWeakMessageBean fails the cast and goes straight to the
     * catch block.
     */
    override fun layoutViews(msg: TUIMessageBean?, position: Int) {
        super.layoutViews(msg, position)
        try {
            val tvContent: TextView = itemView.findViewById(R.id.tv_one_line_content)
            val message = (msg as RenlatorWeakMessageBean).weakMessage
            val data = message?.link
            if (message != null && data != null) {
                // ClickableSpan only gets taps through LinkMovementMethod, and a highlight colour
                // of 0 hides the pressed-link background.
                tvContent.movementMethod = LinkMovementMethod.getInstance()
                tvContent.highlightColor = 0
                // Example: content "Order sent" and link name "View" give "Order sent  View". The
                // span covers 10 to 16, so the two spaces are clickable too.
                val string = SpannableString((message.content ?: "") + "  " + data.name)
                string.setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        // Shows the link in the theme text colour with no underline.
                        ds.color = ContextCompat.getColor(itemView.context, com.ralrato.base.style.R.color.theme_txt_color)
                    }

                    override fun onClick(widget: View) {
                        // The last argument is the whole displayed text, not only the link name.
                        onItemClickListener.onCustomMessageClick(
                            "Renlator:WeakMsg",
                            message.seq, widget, msg, tvContent.text.toString()
                        )
                    }
                }, message.content?.length ?: 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvContent.text = string
            } else {
                // With no link, only the content is shown, or an empty string when the content is
                // null.
                tvContent.text = message?.content ?: ""
            }
        } catch (e: Exception) {
            APMUtils.reportHighCustomException("消息UI展示异常", e)
            Logger.e("消息列表","系统消息解析失败: RenlatorWeakMessageBean ${e.message}")
        }
    }
}
