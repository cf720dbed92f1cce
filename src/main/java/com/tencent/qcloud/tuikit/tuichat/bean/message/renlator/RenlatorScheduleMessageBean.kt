/*
 * Turns a custom IM message carrying a JSON envelope into a schedule card model. onProcessMessage
 * decodes the custom element's bytes, parses them with Gson into BaseRenlatorMsgData, and keeps
 * the body in scheduleMessage. onGetDisplayString reads that field, so it shows only the
 * placeholder until a parse has succeeded. Parse errors are reported to APM and logged, leaving
 * the field unchanged.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.renlator

import android.text.TextUtils
import cn.renlator.apm.APMUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

class RenlatorScheduleMessageBean : TUIMessageBean() {

    var scheduleMessage : RenlatorScheduleMessage? = null

    override fun onGetDisplayString(): String {
        // Falls back from title to subTitle, then to "...", when values are null or nothing was
        // parsed; an empty title still wins, because only null triggers the fallback.
        return scheduleMessage?.title ?: (scheduleMessage?.subTitle ?: "...")
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        // The message and its custom element must be present, or this throws before the try block.
        // The bytes are decoded as UTF-8.
        val data = v2TIMMessage!!.customElem.data
        val jsonString = String(data)

        TUIChatLog.d("RenlatorScheduleMessageBean", "data = $jsonString")

        // An empty payload returns without resetting scheduleMessage.
        if (TextUtils.isEmpty(jsonString)) {
            return
        }

        try {
            val gson = Gson()
            // The anonymous subclass keeps the generic argument at runtime, so Gson builds body as
            // a RenlatorScheduleMessage instead of a map.
            val typeToken = object : TypeToken<BaseRenlatorMsgData<RenlatorScheduleMessage>>() {}.type
            val messageData = gson.fromJson<BaseRenlatorMsgData<RenlatorScheduleMessage>>(jsonString, typeToken)
            // A literal JSON null yields a null envelope, which stores null here.
            scheduleMessage = messageData?.body
        } catch (e: Exception) {
            APMUtils.reportHighCustomException("消息格式解析异常", e)
            TUIChatLog.e("RenlatorScheduleMessageBean", "exception e = $e")
        }
    }

    data class RenlatorScheduleMessage(
        val seq: Int,
        //标题
        val title: String?,
        //描述
        val subTitle: String?,
        //底部提示
        val bottomHint: RenlatorBottomHint?,
        val button: RenlatorSystemMessageButtonData?,
        val schedule: RenlatorSchedule?,
        val subButtonGroup: List<RenlatorSystemMessageButtonData>?
    )

    data class RenlatorSchedule(
        val id: String,
        val title: String?,
        val startTime: Long? = 0,
        val endTime: Long? = 0,
        val timeZone: String?,
        val participants: String?,
        val calendarEventType: String?
    )

    data class RenlatorBottomHint(
        var text: String?,
        var color: String,
    )
}
