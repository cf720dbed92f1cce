/*
 * Cancels the session tied to timUserId through VisitorHttpRequest.stopSession and passes back the
 * response body unchanged.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

/**
 * 取消会话
 */
suspend fun stopSession(
    timUserId: String
): BaseResponseBody<String?> {
    return VisitorHttpRequest.stopSession(timUserId)
}
