/*
 * Parses a custom IM message's JSON envelope into divider-line data: a sequence number and an end
 * time. The preview text does not depend on that data, so a message whose payload is empty or
 * fails to parse still shows the same divider text. A parse failure is reported to APM and logged,
 * and processing goes on without throwing.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.renlator

import android.text.TextUtils
import cn.renlator.apm.APMUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

class RenlatorDividerLineMessageBean : TUIMessageBean() {

    var systemMessage: RenlatorDividerLineMessage? = null


    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        val data = String(v2TIMMessage!!.customElem.data)
        TUIChatLog.d("RenlatorDividerLineMessageBean", "data = $data")
        if (!TextUtils.isEmpty(data)) {
            try {
                val gson = Gson()
                val  jsonStr = gson.fromJson<BaseRenlatorMsgData<RenlatorDividerLineMessage>>(data, object : TypeToken<BaseRenlatorMsgData<RenlatorDividerLineMessage>>() {}.type)
                systemMessage = jsonStr?.body
            } catch (e: Exception) {
                // Reported and logged rather than rethrown, so systemMessage stays as it was
                // before the call.
                APMUtils.reportHighCustomException("消息格式解析异常", e)
                TUIChatLog.e("RenlatorDividerLineMessageBean", "exception e = $e")
            }
        }
    }

    /**
     * Fixed text, returned whether or not systemMessage was parsed.
     */
    override fun onGetDisplayString(): String {
        return "会话已结束"
    }

    data class RenlatorDividerLineMessage(
        val seq: Int,
        val endTime: Long
    )

}
