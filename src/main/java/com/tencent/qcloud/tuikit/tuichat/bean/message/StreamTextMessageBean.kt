package com.tencent.qcloud.tuikit.tuichat.bean.message

import android.text.TextUtils

import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

/**
 * A bot reply streamed in chunks (customer-service payload with src "31"). It is loading until the
 * payload marks it finished.
 */
class StreamTextMessageBean : TUIMessageBean() {

    var text: String = ""
        private set

    var isLoading: Boolean = false
        private set

    override fun onGetDisplayString(): String {
        return text
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        val data = v2TIMMessage?.customElem?.data ?: return
        val json = String(data)
        if (TextUtils.isEmpty(json)) {
            return
        }
        try {
            val payload = Gson().fromJson(json, StreamTextPayload::class.java)
            // The chunks received so far make up the text; only an explicit isFinished of 0 means more
            // are coming.
            text = payload?.chunks?.joinToString("") ?: ""
            isLoading = payload?.isFinished == 0
        } catch (e: Exception) {
            TUIChatLog.e("StreamTextMessageBean", "exception e = $e")
        }
    }

    data class StreamTextPayload(val chunks: List<String>?, val isFinished: Int?)
}
