/*
 * Converts a sound message to text and reports the result through an IUIKitCallback.
 * voice2textMessage first checks the message. It then either returns the stored translation at
 * once, or gets the sound's URL from the IM SDK and sends it to an HTTP transcription call on the
 * IO dispatcher. The bean's voice2TextStatus is the shared state: it is written before any async
 * work and set to 0 on each reported failure.
 */
package cn.renlator.tuivoice2text.model

import cn.renlator.base.network.exception.ApiException
import com.ralrato.baselib.http.BaseLibHttpRequest
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Voice2TextProvider {

    val TAG = "Voice2TextProvider"

    /**
     * Requires a non-null v2TIMMessage of element type 4. Failing either check reports error 6017
     * and leaves voice2TextStatus unchanged.
     */
    fun voice2textMessage(messageBean: TUIMessageBean, callback: IUIKitCallback<String>) {
        val message = messageBean.v2TIMMessage
        if (message == null) {
            callback.onError(TAG, 6017, "voice2text v2TIMMessage is null")
            return
        }
        // 4 is the sound element type
        if (message.elemType != 4) {
            callback.onError(TAG, 6017, "voice2text v2TIMMessage is not text type")
            return
        }
        // Status 1 skips the network: it becomes 3, and the existing translation is returned
        // synchronously. Any other value, including 3, starts a new request.
        if (messageBean.voice2TextStatus == 1) {
            messageBean.voice2TextStatus = 3
            callback.onSuccess(messageBean.translation)
        } else {
            // Status is set to 2 before the URL lookup, so it holds through both async steps.
            messageBean.voice2TextStatus = 2
            val soundElem = message.soundElem
            if (soundElem != null) {
                soundElem.getUrl(object : V2TIMValueCallback<String> {
                    override fun onSuccess(soundUrl: String?) {
                        if (soundUrl == null) return
                        // Launching on Main means callback.onSuccess and onError run on the main
                        // thread. withContext moves only the HTTP call to IO.
                        GlobalScope.launch(Dispatchers.Main) {
                            coroutineScope {
                                try {
                                    val result = withContext(Dispatchers.IO) {
                                        BaseLibHttpRequest.transcribeToText(soundUrl)
                                    }
                                    // the server's error (no text) fails as a failed request does
                                    val text = result.data ?: throw ApiException(result.code, result.message)
                                    // The callback receives messageBean.translation read after
                                    // this assignment, not the raw text.
                                    messageBean.voice2TextResult = text
                                    callback.onSuccess(messageBean.translation)
                                } catch (e: Exception) {
                                    // Resetting status to 0 sends the next call down the request
                                    // path again.
                                    callback.onError(TAG, e.hashCode(), e.message ?: e.toString())
                                    messageBean.voice2TextStatus = 0
                                }
                            }
                        }
                    }

                    // URL lookup failures pass the SDK's code and description through unchanged
                    // and also reset status to 0.
                    override fun onError(code: Int, desc: String?) {
                        callback.onError(TAG, code, desc)
                        messageBean.voice2TextStatus = 0
                    }
                })
            }
        }
    }


}
