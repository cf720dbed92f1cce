/*
 * Holds LiveData for an AI chat image screen and fills it from VisitorHttpRequest calls run
 * through launchSimple. Each success handler posts the response's data only when both the response
 * and its data are non-null, so otherwise observers keep the previous value. postValue lets these
 * updates come from a background thread. generateAiPaint chains into getPreviewInfo, so a finished
 * paint ends with a fresh previewInfo.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.cygnus_app_hybrid.body.AIShareImageBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.ai.AIGalleryItemInfo
import com.ralrato.cygnus_app_hybrid.model.ai.AIImagePreviewModel
import com.ralrato.cygnus_app_hybrid.model.ai.AIShareImageInfo

class AIChatImageDetailViewModel : BaseViewModel() {

    val previewInfo = MutableLiveData<AIImagePreviewModel>()

    val shareImageInfo = MutableLiveData<AIShareImageInfo>()

    val galleryList = MutableLiveData<List<AIGalleryItemInfo>>()

    /**
     * Loads a session's consultant info into previewInfo, with showErrorToast false so failures
     * here raise no toast, including the reload after generateAiPaint.
     */
    fun getPreviewInfo(sessionId: String) {
        launchSimple({ VisitorHttpRequest.getAIConsultantInfo(sessionId) }, success = {
            it?.data?.let { data -> previewInfo.postValue(data) }
        }, isLoading = true, showErrorToast = false)
    }

    fun loadGalleryList() {
        launchSimple({ VisitorHttpRequest.getGalleryList() }, success = {
            it?.data?.let { data -> galleryList.postValue(data) }
        })
    }

    /**
     * Posts the share details for the given body to shareImageInfo, passing showErrorToast as
     * true.
     */
    fun shareImage(body: AIShareImageBody) {
        launchSimple({ VisitorHttpRequest.shareAIImage(body) }, success = {
            it?.data?.let { data -> shareImageInfo.postValue(data) }
        }, showErrorToast = true)
    }

    fun generateAiPaint(sessionId: String) {
        // Once the paint is generated, reload the preview for the same session
        launchSimple({ VisitorHttpRequest.generateAiPaint(sessionId) }, success = {
            getPreviewInfo(sessionId)
        }, isLoading = true, showErrorToast = true)
    }

}
