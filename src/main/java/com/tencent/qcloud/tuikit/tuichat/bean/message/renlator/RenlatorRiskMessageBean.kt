/*
 * Reads a custom IM message carrying a risk result and turns its numeric seq into a fixed label
 * for display. onProcessMessage decodes the custom element's bytes as UTF-8 JSON into a
 * BaseRenlatorMsgData envelope and stores its body in the public riskMessage. onGetDisplayString
 * then switches on riskMessage.seq, so parsing must run before it can show anything but the
 * fallback.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.renlator

import android.text.TextUtils
import cn.renlator.apm.APMUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

class RenlatorRiskMessageBean : TUIMessageBean() {
    var riskMessage: RenlatorRiskMessage? = null
    override fun onGetDisplayString(): String {
        // Each seq from 136 to 139 picks its own fixed label, so a body of {"seq":138} shows the
        // third one; any other seq, or a null riskMessage, gives "...".
        return when (riskMessage?.seq) {
            136 -> "来访评估为低风险"
            137 -> "来访评估为高风险"
            138 -> "来访评估为即刻风险"
            139 -> "来访为未成年"
            else -> "..."
        }
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        val data = String(v2TIMMessage!!.customElem.data)
        TUIChatLog.d("RenlatorRiskMessageBean", "data = $data")
        // An empty payload skips parsing, leaving riskMessage unchanged.
        if (!TextUtils.isEmpty(data)) {
            try {
                val gsonBuilder = Gson()
                val dataMessage =
                    gsonBuilder.fromJson<BaseRenlatorMsgData<RenlatorRiskMessage>>(
                        data,
                        object : TypeToken<BaseRenlatorMsgData<RenlatorRiskMessage>>() {}.type,
                    )
                riskMessage = dataMessage?.body
            } catch (e: Exception) {
                APMUtils.reportHighCustomException("消息格式解析异常", e)
                TUIChatLog.e(
                    "RenlatorRiskMessageBean",
                    "exception e = " + e
                )
            }
        }
    }

    /**
     * Only seq is read in this class; riskEscalationId and reason are nullable, so payloads
     * without them still parse.
     */
    data class RenlatorRiskMessage(
        val seq: Int,
        val riskEscalationId: String?,
        val reason: Int?
    )
}
