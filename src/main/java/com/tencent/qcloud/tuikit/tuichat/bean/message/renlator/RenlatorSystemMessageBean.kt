/*
 * Parses an IM custom message's JSON payload into a system-message record and derives its display
 * text. The processing step reads the custom element bytes as a string and unwraps the Gson-parsed
 * BaseRenlatorMsgData body into systemMessage. Display text comes from that field, falling back to
 * "..." until parsing succeeds.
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
 * 系统消息
 */
class RenlatorSystemMessageBean : TUIMessageBean() {

    var systemMessage: RenlatorSystemMessage? = null

    override fun onGetDisplayString(): String {
        // Title wins over subTitle, and subTitle wins over content. For example, a null title with
        // subTitle "Notice" yields "Notice", whatever content holds.
        return systemMessage?.title ?: systemMessage?.subTitle ?: systemMessage?.content ?: "..."
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        val message: V2TIMMessage = v2TIMMessage!!
        val data: String = String(message.customElem.data)
        TUIChatLog.d("RenlatorSystemMessageBean", "data = $data")
        // With no payload there is nothing to parse, so systemMessage stays null.
        if (TextUtils.isEmpty(data)) {
            return
        }
        try {
            // The anonymous TypeToken subclass keeps the generic argument, so body becomes a
            // RenlatorSystemMessage rather than a map.
            val baseMsgData: BaseRenlatorMsgData<RenlatorSystemMessage>? =
                Gson().fromJson(data, object : TypeToken<BaseRenlatorMsgData<RenlatorSystemMessage>>() {}.type)
            systemMessage = baseMsgData?.body
        } catch (e: Exception) {
            // A parse failure is reported and logged without rethrowing, which leaves any earlier
            // systemMessage in place.
            APMUtils.reportHighCustomException("消息格式解析异常", e)
            TUIChatLog.e("RenlatorSystemMessageBean", "exception e = $e")
        }
    }

    data class RenlatorSystemMessage(
        val seq: Int,
        val logo: RenlatorSystemMessageLogo?,
        val title: String?,
        val subTitle: String?,
        val content: String?,
        val contentAlign: String?,
        val mainButton: RenlatorSystemMessageButtonData?,
        val bottomButton: RenlatorSystemMessageButtonData?,
        val subButtonGroup: List<RenlatorSystemMessageButtonData>?
    )

    /**
     * Only a mobile value is read from the logo object; any other JSON keys in it are ignored.
     */
    data class RenlatorSystemMessageLogo(
        val mobile: String?
    )
}
