/*
 * Exposes AI chat sharing to the UI: each method runs one VisitorHttpRequest call through
 * launchSimple and reports the outcome through LiveData that views observe. The three shared
 * fields hold the latest result for each kind of request.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.body.AIShareChatBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.ai.AIShareImageInfo
import okhttp3.MultipartBody

class AIShareViewModel : BaseViewModel() {
    val shareChatInfo = MutableLiveData<AIShareImageInfo>()
    val hasSharedRedNote = MutableLiveData<Boolean>()
    val shareSuccess = MutableLiveData<Boolean>()

    fun shareChatCollection(body: AIShareChatBody) {
        launchSimple(
            {
                VisitorHttpRequest.shareAIChat(body)
            },
            {
                // Posts only when the response carries data, so a null body leaves observers
                // unchanged.
                it?.data?.let {
                    shareChatInfo.postValue(it)
                }
            }, isShowToast = true
        )
    }

    // 查询 小红书 是否有分享
    fun hasSharedRedNote() {
        launchSimple(
            { VisitorHttpRequest.hasSharedRedNote() },
            {
                // A missing response or missing data is posted as false.
                hasSharedRedNote.postValue(it?.data == true)
            }, isArray = true, isShowToast = false
        )
    }

    fun chatShareSuccess(id: Long) {
        launchSimple(
            { VisitorHttpRequest.chatShareSuccess(id) },
            {
                // Posts true whatever the response holds; nothing here sets the flag back to
                // false.
                shareSuccess.postValue(true)
                ToastUtils.showShort("分享成功")

            }
        )
    }

    fun uploadImage(file: MultipartBody.Part): MutableLiveData<String> {
        // Each upload gets its own LiveData, so callers must observe the returned instance.
        val image = MutableLiveData<String>()
        launchSimple(
            {
                VisitorHttpRequest.uploadImage(file)
            },
            {
                image.value = it?.data
            }
        )
        return image
    }
}
