package com.tencent.qcloud.tuikit.tuichat.presenter

import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.model.Voice2TextProvider
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

/**
 * Starts a voice-to-text conversion for one message. Each state change is posted as the TUICore
 * event "eventKeyVoice2TextEvent" / "eventSubKeyVoice2TextChanged" carrying the message and a
 * dataChangeType (11 on success, 4 otherwise).
 */
class Voice2TextPresenter {
    val TAG = "Voice2TextPresenter"

    private val provider: Voice2TextProvider by lazy {
        Voice2TextProvider()
    }

    fun voice2textMessage(messageBean: TUIMessageBean) {
        provider.voice2textMessage(messageBean, object : IUIKitCallback<String> {
            override fun onSuccess(data: String?) {
                TUIChatLog.d(TAG, "voice2textMessage success:$data")
                notifyChanged(messageBean, 11)
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                TUIChatLog.e(TAG, "voice2textMessage failed code:$errCode, msg:$errMsg")
                notifyChanged(messageBean, 4)
            }
        })
        // Posted once the request is handed over, so the message shows as being converted.
        notifyChanged(messageBean, 4)
    }

    private fun notifyChanged(messageBean: TUIMessageBean, dataChangeType: Int) {
        val param: MutableMap<String, Any> = HashMap()
        param["messageBean"] = messageBean
        param["dataChangeType"] = dataChangeType
        TUICore.notifyEvent("eventKeyVoice2TextEvent", "eventSubKeyVoice2TextChanged", param)
    }
}
