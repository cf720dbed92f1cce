/*
 * Binds a start-consulting system message into its chat card: the bean's subtitle, content and
 * main button name are written directly, and five lines are filled from format strings with counts
 * and a risk level. The button opens the visitor profile screen through ARouter with ids parsed
 * from the button's URI. All binding runs in one try block, so a wrong message type or a missing
 * view stops binding and is reported instead of crashing the list.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.renlator

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.renlator.apm.APMUtils
import cn.renlator.base.tools.Logger

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.utils.clickWithTrigger
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.renlator.RenlatorStartConsultingMessageBean

class RenlatorStartConsultingMessageHolder(itemView: View) : MessageBaseHolder(itemView) {

    @SuppressLint("SetTextI18n")
    override fun layoutViews(msg: TUIMessageBean?, position: Int) {
        super.layoutViews(msg, position)

        try {
            val tvSubTitle = itemView.findViewById<TextView>(R.id.tv_sub_title)
            val tvThirdTitle = itemView.findViewById<TextView>(R.id.tv_third_title)
            val tvline1 = itemView.findViewById<TextView>(R.id.tv_line1_title)
            val tvline2 = itemView.findViewById<TextView>(R.id.tv_line2_title)
            val tvline3 = itemView.findViewById<TextView>(R.id.tv_line3_title)
            val tvline4 = itemView.findViewById<TextView>(R.id.tv_line4_title)
            val tvline5 = itemView.findViewById<TextView>(R.id.tv_line5_title)
            val tvOperate = itemView.findViewById<TextView>(R.id.tv_operate)
            val linearLayout = itemView.findViewById<LinearLayout>(R.id.linear_schedule_msg)
            // Taps anywhere on the card are forwarded to msgContentFrame, so they reach whatever
            // click handling the base holder gave it.
            linearLayout.setOnClickListener {
                msgContentFrame.performClick()
            }

            // A null message or any other bean type makes this cast throw, jumping to the catch
            // block with only the card listener set.
            val message = msg as RenlatorStartConsultingMessageBean
            val systemMessage = message.systemMessage
            // 数据展示
            tvSubTitle.text = systemMessage?.subTitle
            tvThirdTitle.text = systemMessage?.content
            val mainButton = systemMessage?.extra?.mainButton
            tvOperate.text = mainButton?.name
            // 跳转
            tvOperate.clickWithTrigger {
                // 解析跳转链接
                val actionUrl = systemMessage?.extra?.mainButton?.uri
                val uri = actionUrl?.let { Uri.parse(it) }
                // Each id is the query value when that parameter is present and an empty string
                // otherwise; a URI whose query holds only groupId=7 gives groupId "7" and
                // visitorId "", and a null URI gives both empty.
                val visitorId = if (uri?.queryParameterNames?.contains("visitorId") == true)
                    uri.getQueryParameter("visitorId") else ""
                val groupId = if (uri?.queryParameterNames?.contains("groupId") == true)
                    uri.getQueryParameter("groupId") else ""
                // The group id travels under the key id and the visitor id under data, so the
                // target screen must read them by those keys.
                ARouter.getInstance()
                    .build("/consultant/visitorprofiledetailactivity")
                    .withString("id", groupId)
                    .withString("data", visitorId)
                    .navigation()
            }
            // A missing count or the literal text "null" is shown as 0; surveyCount "null" fills
            // the placeholder with "0", while "3" stays "3".
            tvline1.text = String.format(
                itemView.context.getString(R.string.renlator_message_ui_start_consulting_1),
                systemMessage?.extra?.surveyCount?.takeIf { it != "null" } ?: "0"
            )
            tvline2.text = String.format(
                itemView.context.getString(R.string.renlator_message_ui_start_consulting_2),
                systemMessage?.extra?.consultationCount?.takeIf { it != "null" } ?: "0"
            )
            tvline3.text = String.format(
                itemView.context.getString(R.string.renlator_message_ui_start_consulting_3),
                systemMessage?.extra?.selectConsultantCount?.takeIf { it != "null" } ?: "0"
            )
            tvline4.text = String.format(
                itemView.context.getString(R.string.renlator_message_ui_start_consulting_4),
                systemMessage?.extra?.referralRecordCount?.takeIf { it != "null" } ?: "0"
            )
            // The risk level has no "null" check or 0 default; a missing value formats as an empty
            // string.
            tvline5.text = String.format(
                itemView.context.getString(R.string.renlator_message_ui_start_consulting_5),
                systemMessage?.extra?.suicideRiskLevel ?: ""
            )
        } catch (e: Exception) {
            APMUtils.reportHighCustomException("消息UI展示异常", e)

            Logger.e("消息列表", "系统消息解析失败: RenlatorStartConsultingMessageBean ${e.message}")
        }
    }

    /**
     * This layout must contain every id looked up in layoutViews, or the first use of a missing
     * view throws into the catch block.
     */
    override fun getVariableLayout(): Int {
        return R.layout.renlator_custom_message_start_consulting
    }

}
