/*
 * Turns the JSON payload of a custom IM message, wrapped in an envelope whose body holds the
 * content, into consultant card data. The chat list then previews the message by the consultant's
 * name. onProcessMessage has to run first: until it does, or after a failed parse, the preview is
 * an empty string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.renlator

import android.text.TextUtils
import cn.renlator.apm.APMUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

class RenlatorConsultantCardMessageBean : TUIMessageBean() {

    var consultantCardMessage: RenlatorConsultantCardMessage? = null
    override fun onGetDisplayString(): String {
        return consultantCardMessage?.name.orEmpty()
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        val data = String(v2TIMMessage!!.customElem.data)
        TUIChatLog.d("RenlatorConsultantCardMessageBean", "data = $data")
        // An empty payload skips parsing, so consultantCardMessage keeps its previous value.
        if (!TextUtils.isEmpty(data)) {
            try {
                val gson = Gson()
                // The anonymous TypeToken keeps the generic argument, so Gson builds the body as a
                // RenlatorConsultantCardMessage rather than a map.
                val  jsonStr = gson.fromJson<BaseRenlatorMsgData<RenlatorConsultantCardMessage>>(data, object : TypeToken<BaseRenlatorMsgData<RenlatorConsultantCardMessage>>() {}.type)
                consultantCardMessage = jsonStr?.body
            } catch (e: Exception) {
                // Parse errors are reported and logged, not rethrown, and the card field is left
                // as it was.
                APMUtils.reportHighCustomException("消息格式解析异常", e)
                TUIChatLog.e("RenlatorConsultantCardMessageBean", "exception e = $e")
            }
        }
    }

    data class RenlatorConsultantCardMessage(
        val seq: Int,
        val avatar: String?,
        val id: String,
        val name: String?,
        val label: String?
    )

}
