/*
 * Parses a custom IM message whose payload is UTF-8 JSON, with a RenlatorWeakMessage wrapped
 * inside BaseRenlatorMsgData, and keeps the body for display. Until parsing sets weakMessage, the
 * display string is "...".
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.renlator

import android.text.TextUtils

import cn.renlator.apm.APMUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

class RenlatorWeakMessageBean : TUIMessageBean() {
    var weakMessage: RenlatorWeakMessage? = null

    override fun onGetDisplayString(): String {
        return weakMessage?.content ?: "..."
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        // Throws on a null message. The custom element's bytes are read as UTF-8.
        val data = v2TIMMessage!!.customElem.data
        val jsons = data.toString(Charsets.UTF_8)
        TUIChatLog.d("RenlatorWeakMessageBean", "data = $jsons")
        if (!TextUtils.isEmpty(jsons)) {
            // A missing body leaves weakMessage null. Parse errors are reported and logged, and
            // weakMessage keeps its earlier value.
            try {
                val result = Gson().fromJson<BaseRenlatorMsgData<RenlatorWeakMessage>>(
                    jsons,
                    object : TypeToken<BaseRenlatorMsgData<RenlatorWeakMessage>>() {}.type
                )
                weakMessage = result?.body as RenlatorWeakMessage?
            } catch (e: Exception) {
                APMUtils.reportHighCustomException("\u6d88\u606f\u683c\u5f0f\u89e3\u6790\u5f02\u5e38",e)
                TUIChatLog.e("RenlatorWeakMessageBean", "exception e = $e")
            }
        }
    }


    data class RenlatorWeakMessage(val seq: Int, val content: String?, val link: RenlatorLinkData?)
}
