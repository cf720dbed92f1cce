/*
 * Singleton that builds one BaseLibApi from getApiRepository when the object is first used and
 * forwards two suspend calls to it unchanged; @JvmStatic lets Java call them as static methods.
 */
package com.ralrato.baselib.http

import cn.renlator.base.network.BaseHttpRequest
import cn.renlator.base.network.model.BaseResponseBody

import com.ralrato.baselib.model.UpdateVersionInfo

object BaseLibHttpRequest : BaseHttpRequest {

    private val AppApiRepository = getApiRepository(BaseLibApi::class.java)

    @JvmStatic
    suspend fun checkAppVersion(url: String): BaseResponseBody<UpdateVersionInfo> = AppApiRepository.checkAppVersion(url)

    /**
     * The body argument is sent as the fileUrl query parameter.
     */
    @JvmStatic
    suspend fun transcribeToText(body: String): BaseResponseBody<String> =
        AppApiRepository.transcribeToText(body)
}
