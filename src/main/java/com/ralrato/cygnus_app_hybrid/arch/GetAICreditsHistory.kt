/*
 * Fetches the user's AI credit usage history by calling VisitorHttpRequest and returning its
 * response body unchanged.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.ai.AICreditHistory

/**
 * 获取AI点券使用历史
 */
suspend fun getAICreditsHistory(): BaseResponseBody<List<AICreditHistory>> {
    return VisitorHttpRequest.getUserAICreditHistory()
}
