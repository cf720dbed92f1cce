/*
 * Turns the JSON payload of an IM custom message into a start-consulting record and supplies the
 * text to display for it. onProcessMessage decodes the custom element's bytes to a string with the
 * platform default charset. It parses that string with Gson as BaseRenlatorMsgData and keeps only
 * its body in systemMessage. onGetDisplayString reads that field, so it shows real text only after
 * a successful parse.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.renlator

import android.text.TextUtils

import cn.renlator.apm.APMUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

/**
 * 开始咨询消息
 */
class RenlatorStartConsultingMessageBean : TUIMessageBean() {

    var systemMessage: RenlatorStartConsultingMessage? = null

    override fun onGetDisplayString(): String {
        // The fallback order is subTitle, then content, then "...". For example, a null subTitle
        // with content "Hi" gives "Hi", and an unparsed message gives "...".
        return systemMessage?.subTitle ?: systemMessage?.content ?: "..."
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        // A null message makes this assertion throw NullPointerException before any parsing.
        val message: V2TIMMessage = v2TIMMessage!!
        val data: String = String(message.customElem.data)
        TUIChatLog.d("RenlatorStartConsultingMessage", "data = $data")
        // An empty payload returns early and leaves systemMessage null, so the display text
        // becomes "...".
        if (TextUtils.isEmpty(data)) {
            return
        }
        try {
            // The anonymous TypeToken keeps the generic argument, so body is built as
            // RenlatorStartConsultingMessage, not a map.
            val baseMsgData: BaseRenlatorMsgData<RenlatorStartConsultingMessage>? = Gson().fromJson(data, object : TypeToken<BaseRenlatorMsgData<RenlatorStartConsultingMessage>>(){}.type)
            systemMessage = baseMsgData?.body
        } catch (e: Exception) {
            APMUtils.reportHighCustomException("消息格式解析异常", e)
            TUIChatLog.e("RenlatorStartConsultingMessage", "exception e = $e")
        }
    }

    /**
     * Gson fills these properties from the body object by matching JSON keys to the property
     * names.
     */
    data class RenlatorStartConsultingMessage(
        val seq: Int,
        val subTitle: String?,
        val content: String?,
        val extra: RenlatorStartConsultingExtraMessage
    )

    data class RenlatorStartConsultingExtraMessage(
        val surveyCount: String?,
        val consultationCount: String?,
        val selectConsultantCount: String?,
        val referralRecordCount: String?,
        val suicideRiskLevel: String?,
        val mainButton: RenlatorSystemMessageButtonData?
    )
}
