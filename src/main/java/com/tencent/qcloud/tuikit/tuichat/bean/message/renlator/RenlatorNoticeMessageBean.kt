/*
 * Turns a custom IM message into a notice whose text is shown as the message summary.
 * onProcessMessage decodes the custom element's bytes as UTF-8 JSON, Gson reads them as a
 * BaseRenlatorMsgData envelope, and its body is stored in noticeMessage. onGetDisplayString reads
 * that field, so parsing must run first; before parsing, or after a failed one, the text is empty.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.renlator

import android.text.TextUtils
import cn.renlator.apm.APMUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

class RenlatorNoticeMessageBean: TUIMessageBean() {
    private var noticeMessage: RenlatorNoticeMessage? = null
    /**
     * Falls back to an empty string when no notice was parsed, so callers never get null.
     */
    override fun onGetDisplayString(): String {
        return noticeMessage?.content ?: ""
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        val data = String(v2TIMMessage!!.customElem.data)
        TUIChatLog.d("RenlatorNoticeMessageBean", "data = $data")
        // Empty data skips parsing and leaves noticeMessage as it was.
        if (!TextUtils.isEmpty(data)) {
            try {
                val gsonBuilder = Gson()
                // The anonymous TypeToken keeps the generic argument at runtime, so Gson builds a
                // RenlatorNoticeMessage for body rather than a map.
                val dataMessage =
                    gsonBuilder.fromJson<BaseRenlatorMsgData<RenlatorNoticeMessage>>(
                        data,
                        object : TypeToken<BaseRenlatorMsgData<RenlatorNoticeMessage>>() {}.type,
                    )
                noticeMessage = dataMessage?.body
            } catch (e: Exception) {
                // Malformed JSON is reported and logged instead of thrown, and noticeMessage keeps
                // its earlier value.
                APMUtils.reportHighCustomException("消息格式解析异常", e)
                TUIChatLog.e(
                    "RenlatorNoticeMessageBean",
                    "exception e = " + e
                )
            }
        }
    }

    data class RenlatorNoticeMessage(
        val seq: Long,
        val payload: RenlatorNoticeMessagePayload,
        val content: String
    )

    data class RenlatorNoticeMessagePayload(
        val k1: String,
        val k2: String
    )
}
