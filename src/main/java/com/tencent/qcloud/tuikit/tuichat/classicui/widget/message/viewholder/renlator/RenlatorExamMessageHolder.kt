/*
 * Binds an exam result share row: the bean's parsed exam gives the logo, name, alias and a
 * formatted write time. Tapping the detail area clicks the message frame before passing the exam's
 * seq to the item click listener. Binding errors, including a message of another bean type, are
 * reported and logged.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.renlator

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.renlator.apm.APMUtils
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.DateUtil

import com.bumptech.glide.Glide
import com.bytedance.applog.tracker.Tracker
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.renlator.RenlatorExamMessageBean

class RenlatorExamMessageHolder(rootView: View) : MessageBaseHolder(rootView) {
    override fun getVariableLayout(): Int {
        return R.layout.renlator_custom_message_test_result
    }

    override fun layoutViews(msg: TUIMessageBean?, position: Int) {
        super.layoutViews(msg, position)
        try {
            val data = msg as RenlatorExamMessageBean
            val imageView = itemView.findViewById<ImageView>(R.id.iv_icon)
            val exam = data.examMessage
            if (exam != null) {
                // The logo loads only when present, so a recycled row can keep an older image.
                exam.logo?.let {
                    Glide.with(itemView).load(it).into(imageView)
                }
            }
            itemView.findViewById<TextView>(R.id.tv_name).text = exam?.name
            itemView.findViewById<TextView>(R.id.tv_alias).text = exam?.alias
            // A missing exam or write time passes the string "0" to DateUtil, and a fixed suffix
            // is appended to the formatted date.
            val time = DateUtil.timeStamp2date(
                exam?.writeTime?.toString() ?: 0.toString(),
                "yyyy\u5e74M\u6708d\u65e5"
            ) + "\u6d4b\u8bc4\u7ed3\u679c"
            itemView.findViewById<TextView>(R.id.tv_time).text = time
            itemView.findViewById<LinearLayout>(R.id.linear_view_detail).setOnClickListener {
                Tracker.onClick(it)
                msgContentFrame.performClick()
                // Uses the type key "Renlator:ExamShareMsg" with the exam's seq, or 0 when there
                // is no exam.
                onItemClickListener.onCustomMessageClick(
                    "Renlator:ExamShareMsg",
                    exam?.seq ?: 0, itemView, msg, "\u6d4b\u8bc4\u7ed3\u679c"
                )
            }
        } catch (e: Exception) {
            APMUtils.reportHighCustomException("\u6d88\u606fUI\u5c55\u793a\u5f02\u5e38", e)
            Logger.e("\u6d88\u606f\u5217\u8868", "\u7cfb\u7edf\u6d88\u606f\u89e3\u6790\u5931\u8d25: RenlatorExamMessageBean " + e.message)
        }

    }
}
