/*
 * Starts a voice-to-text request for a chat message through Voice2TextProvider and reports each
 * state change as a TUICore event ("eventKeyVoice2TextEvent" / "eventSubKeyVoice2TextChanged")
 * carrying the message and a dataChangeType. Listeners get 4 as soon as the request has been
 * issued. They then get 11 on success or 4 again on failure, before the optional caller callback
 * receives the same result.
 */
package cn.renlator.tuivoice2text.presenter

import cn.renlator.tuivoice2text.R
import cn.renlator.tuivoice2text.model.Voice2TextProvider
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

class Voice2TextPresenter {
    val TAG = "Voice2TextPresenter"
    /**
     * Built on first use and then reused for every later request made through this presenter
     * instance.
     */
    val provider: Voice2TextProvider by lazy {
        Voice2TextProvider()
    }

    fun voice2textMessage(messageBean: TUIMessageBean, callback: IUIKitCallback<String?>?) {
        provider.voice2textMessage(messageBean, object : IUIKitCallback<String> {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                TUIChatLog.d(TAG, "voice2textMessage success:" + data)
                val param: MutableMap<String, Any> = HashMap()
                param["messageBean"] = messageBean
                param["dataChangeType"] = 11
                TUICore.notifyEvent("eventKeyVoice2TextEvent",
                    "eventSubKeyVoice2TextChanged", param)
                // The caller hears of the result only after listeners have been notified; a null
                // callback just skips this step.
                callback?.onSuccess(data)
            }

            override fun onError(module: String, errCode: Int, errMsg: String) {
                TUIChatLog.e(TAG, "voice2textMessage failed code:" + errCode
                        + ", msg:" + errMsg)
                // The failure is shown to the user as a short toast whether or not a callback was
                // passed.
                ToastUtil.toastShortMessage(TUIChatService.getAppContext().getString(R.string.voice_2_text_translation_fail))
                val param: MutableMap<String, Any> = HashMap()
                param["messageBean"] = messageBean
                param["dataChangeType"] = 4
                TUICore.notifyEvent("eventKeyVoice2TextEvent",
                    "eventSubKeyVoice2TextChanged", param)
                callback?.onError(module, errCode, errMsg)
            }
        })
        val param: MutableMap<String, Any> = HashMap()
        param["messageBean"] = messageBean
        // 这是显示为正在转译的状态
        param["dataChangeType"] = 4
        TUICore.notifyEvent("eventKeyVoice2TextEvent",
            "eventSubKeyVoice2TextChanged", param)
    }
}
