/*
 * Turns a sound message into text by trying three sources in order: a result already stored on the
 * bean, a "voice_text" entry in the message's cloudCustomData JSON, and finally remote
 * transcription of the sound file's URL. The bean's voice2TextStatus and voice2TextResult act as
 * shared state. The status is set to 2 before the remote attempt and reset to 0 on any remote
 * failure. The remote path runs its request on the IO dispatcher and calls back on the main
 * dispatcher.
 */
package com.tencent.qcloud.tuikit.tuichat.model

import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.ralrato.baselib.http.BaseLibHttpRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Voice2TextProvider {

    val TAG = "Voice2TextProvider"

    fun voice2textMessage(messageBean: TUIMessageBean, callback: IUIKitCallback<String>) {
        val v2TIMMessage = messageBean.v2TIMMessage?:run {
            // Local precondition failures all report the fixed code 6017.
            callback.onError(TAG,6017,"voice2text v2TIMMessage is null")
            return
        }
        // Only sound elements go on; any other element type is rejected.
        if (v2TIMMessage.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            callback.onError(TAG,6017,"voice2text v2TIMMessage is not text type")
            return
        }
        // 已有转写结果时直接展示
        if (messageBean.voice2TextStatus==1) {
            // Status 1 is changed to 3 before the stored result is returned. A later call with
            // status 3 skips this shortcut and looks up the text again.
            messageBean.voice2TextStatus=3
            callback.onSuccess(messageBean.voice2TextResult)
            return
        }
        // 优先使用 cloudCustomData 中已带的转写文本
        v2TIMMessage.cloudCustomData?.run {
            if (v2TIMMessage.cloudCustomData.isNotEmpty()) {
                // Malformed or null JSON becomes an empty map, so a parse failure falls through to
                // the remote path instead of throwing.
                val cloudCustomData: HashMap<*, *> = try { Gson().fromJson(v2TIMMessage.cloudCustomData, HashMap::class.java) ?: HashMap<Any, Any>() } catch (e: Exception) { HashMap<Any, Any>() }
                if (cloudCustomData.isNotEmpty()) {
                    if (cloudCustomData.containsKey("voice_text")) {
                        // The value is converted with toString, and blank text falls through to
                        // the remote path. This path does not change the status.
                        val voiceText=cloudCustomData["voice_text"].toString()
                        if(voiceText.isNotBlank()){
                            messageBean.voice2TextResult=voiceText
                            callback.onSuccess(voiceText)
                            return
                        }
                    }
                }
            }
        }
        messageBean.voice2TextStatus=2
        // When soundElem is null, or the URL comes back null, no callback is made and the status
        // stays 2.
        if (v2TIMMessage.soundElem!=null) {
            v2TIMMessage.soundElem.getUrl(object : V2TIMValueCallback<String> {
                override fun onSuccess(soundUrl: String?) {
                    soundUrl?.run {
                        // The coroutine starts on Main so callbacks run on the main thread, and
                        // withContext moves only the network call to IO.
                        GlobalScope.launch(Dispatchers.Main) {
                            coroutineScope {
                                try {
                                    val result = withContext(Dispatchers.IO) {
                                        BaseLibHttpRequest.transcribeToText(soundUrl)
                                    }
                                    // With null data the error callback fires and the status resets to 0.
                                    if (result.data!=null) {
                                        // On success the result is stored on the bean, but the
                                        // status keeps the value 2 set above.
                                        messageBean.voice2TextResult = result.data
                                        callback.onSuccess(messageBean.voice2TextResult)
                                    } else {
                                        callback.onError(TAG,6017,"voice2text result data is null")
                                        messageBean.voice2TextStatus=0
                                    }
                                }catch (e:Exception){
                                    callback.onError(
                                        TAG, e.hashCode(), e.message)
                                    messageBean.voice2TextStatus=0
                                }
                            }
                        }
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    // The SDK's own code and description are passed through when the URL lookup
                    // fails.
                    callback.onError(TAG,code,desc)
                    messageBean.voice2TextStatus=0
                }
            })
        }
    }
}
