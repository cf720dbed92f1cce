/*
 * Requests another AI painting for the given session by calling VisitorHttpRequest.generateAiPaint
 * with only the sessionId.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

/**
 * 重新生成
 */
suspend fun reGenerateAiPaint(
    sessionId: String
): BaseResponseBody<String?> {
    return VisitorHttpRequest.generateAiPaint(sessionId)
}
