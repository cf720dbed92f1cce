/*
 * Wraps four RTC HTTP calls for a video chat session, each run through the base class's
 * launchWithToashLoadingDialog helper, and publishes the results as LiveData for observers. A
 * token refresh also stores the token in VideoInfoConfig. The join, finish and duration calls all
 * take the same scheduleId. On failure, endResult and usedDuration receive null, while useResult
 * and refreshTokenResult are left unchanged.
 */
package com.ralrato.rtc.trtc_manager.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.renlator.base.tools.Logger

import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.VideoDurationModel
import com.ralrato.rtc.trtc_manager.config.VideoInfoConfig
import com.ralrato.rtc.trtc_manager.http.RtcHttpRequest

open class VideoChatViewModel : BaseViewModel() {
    var useResult = MutableLiveData<String>()
    var endResult = MutableLiveData<String>()
    var refreshTokenResult = MutableLiveData<String>()
    val usedDuration = MutableLiveData<VideoDurationModel>()


    /**
     * 获取token
     */
    fun getToken() {
        launchWithToashLoadingDialog(
            { RtcHttpRequest.refreshTRTCToken() },
            { response ->
                response?.data?.let {
                    // The token is stored before it is posted, so an observer of
                    // refreshTokenResult already finds the new token in VideoInfoConfig.
                    VideoInfoConfig.rtcToken = it
                    refreshTokenResult.value = it
                }

            },
            { error ->
            },
            {},
            true,
            true
        )
    }

    /**
     * 开始使用视频主播
     */
    fun startUse(scheduleId: String) {
        launchWithToashLoadingDialog(
            { RtcHttpRequest.joinVideoChat(scheduleId) },
            { response ->
                response?.data?.let {
                    // A response with null data posts nothing, and errors are ignored, so
                    // observers see no change on failure.
                    useResult.value = it
                }
            },
            { error ->
            },
            {},
            false,
            false

        )
    }

    /**
     * 结束使用视频主播
     */
    fun endUse(scheduleId: String) {
        // Unlike startUse, a failure posts null to endResult, so observers must handle a null
        // value.
        launchWithToashLoadingDialog(
            { RtcHttpRequest.finishVideoChat(scheduleId) },
            { response ->
                response?.data?.let {
                    endResult.value = it
                }
            },
            { error ->
                endResult.value = null
            },
            {},
            false,
            true
        )
    }

    /**
     * 获取通话消耗的时间
     */
    fun getVideoUsedTime(scheduleId: String) {
        launchWithToashLoadingDialog(
            { RtcHttpRequest.getVideoUsedDuration(scheduleId) },
            { response ->
                response?.let {
                    Logger.e("videochat", "${it.data?.useDuration}  ${it.data?.startTime?.timestamp}")
                    // This is posted whenever the response exists, even when its data is null.
                    usedDuration.value = it.data
                }
            },
            { error ->
                usedDuration.value = null
            },
            {},
            false,
            false
        )
    }


}
