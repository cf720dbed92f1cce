/*
 * Reads a custom IM message's JSON envelope into exam details. The message is then previewed by
 * the exam's name, or by an empty string when the name or the whole payload is missing. The parse
 * in onProcessMessage has to run before the preview means anything. An empty payload skips the
 * parse, and a malformed one is reported and logged without throwing.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.renlator

import android.text.TextUtils
import cn.renlator.apm.APMUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

class RenlatorExamMessageBean : TUIMessageBean() {


    var examMessage: RenlatorExamMessage? = null
    override fun onGetDisplayString(): String {
        return examMessage?.name.orEmpty()
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        val data = String(v2TIMMessage!!.customElem.data)
        TUIChatLog.d("RenlatorExamMessageBean", "data = $data")
        if (!TextUtils.isEmpty(data)) {
            try {
                val gson = Gson()
                val  jsonStr = gson.fromJson<BaseRenlatorMsgData<RenlatorExamMessage>>(data, object : TypeToken<BaseRenlatorMsgData<RenlatorExamMessage>>() {}.type)
                examMessage = jsonStr?.body
            } catch (e: Exception) {
                APMUtils.reportHighCustomException("消息格式解析异常", e)
                TUIChatLog.e("RenlatorExamMessageBean", "exception e = $e")
            }

        }
    }

    /**
     * The writeTime default of 0 applies to Kotlin constructor calls; when Gson fills the object
     * from JSON that lacks writeTime, the field can end up null, so readers should allow for null.
     */
    data class RenlatorExamMessage(
        val seq: Int,
        val alias: String?,
        val id: String,
        val name: String?,
        val logo: String?,
        val writeTime: Long? = 0,
        var uri: String?
    )

}
