/*
 * Wraps the visitor video-chat endpoints as static suspend calls. Each call passes its schedule
 * ID, if it has one, straight to the VisitorApi repository and returns the BaseResponseBody
 * unchanged, with no retry, caching or error mapping here.
 */
package com.ralrato.rtc.trtc_manager.http

import cn.renlator.base.network.BaseHttpRequest
import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.model.VideoDurationModel
import kotlin.jvm.JvmStatic

object RtcHttpRequest : BaseHttpRequest {

    /**
     * Created once, when the object is first used, and shared by all four calls.
     */
    private val AppApiRepository = getApiRepository(VisitorApi::class.java)

    @JvmStatic
    suspend fun refreshTRTCToken(): BaseResponseBody<String> {
        return AppApiRepository.refreshTRTCToken()
    }

    @JvmStatic
    suspend fun joinVideoChat(scheduleId: String): BaseResponseBody<String> {
        return AppApiRepository.joinVideoChat(scheduleId)
    }

    @JvmStatic
    suspend fun getVideoUsedDuration(scheduleId: String): BaseResponseBody<VideoDurationModel> {
        return AppApiRepository.getVideoUsedDuration(scheduleId)
    }

    @JvmStatic
    suspend fun finishVideoChat(scheduleId: String): BaseResponseBody<String> {
        return AppApiRepository.finishVideoChat(scheduleId)
    }

}
