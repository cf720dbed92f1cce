/*
 * Builds a share card model from a custom IM message. onProcessMessage decodes the custom
 * element's bytes as JSON, parses the BaseRenlatorMsgData envelope with Gson, and stores its body
 * in shareMessage. onGetDisplayString reads the stored title, so it yields an empty string until a
 * parse succeeds. Errors are reported to APM and logged, leaving the field as it was.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.renlator

import android.text.TextUtils
import cn.renlator.apm.APMUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

class RenlatorShareMessageBean : TUIMessageBean() {

    var shareMessage : RenlatorShareMessage? = null

    override fun onGetDisplayString(): String {
        // A missing message or a null title both give an empty string, with no placeholder as in
        // the schedule bean.
        return shareMessage?.title ?: ""
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        val data = v2TIMMessage!!.customElem.data
        val jsonString = String(data)

        TUIChatLog.d("RenlatorShareMessage", "data = $jsonString")

        // An empty payload returns early and leaves shareMessage untouched.
        if (TextUtils.isEmpty(jsonString)) {
            return
        }

        try {
            val gson = Gson()
            // The anonymous TypeToken keeps the generic type so body becomes a RenlatorShareMessage.
            val typeToken = object : TypeToken<BaseRenlatorMsgData<RenlatorShareMessage>>() {}.type
            val messageData = gson.fromJson<BaseRenlatorMsgData<RenlatorShareMessage>>(jsonString, typeToken)
            shareMessage = messageData?.body
        } catch (e: Exception) {
            APMUtils.reportHighCustomException("消息格式解析异常", e)
            TUIChatLog.e("RenlatorShareMessage", "exception e = $e")
        }
    }

    data class RenlatorShareMessage(
        val seq: Int,
        //标题
        val title: String?,
        //跳转link
        val link: List<RenlatorLinkData>?
    )

}
