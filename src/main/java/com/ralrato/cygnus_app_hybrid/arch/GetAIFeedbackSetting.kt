/*
 * Fetches the AI feedback settings as strings for the given timUserId, which is passed unchanged
 * to VisitorHttpRequest.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

/**
 * 获取AI 反馈设置
 * */
suspend fun getAIFeedbackSetting(timUserId: String): BaseResponseBody<List<String>> {
    return VisitorHttpRequest.getAIFeedbackSetting(timUserId)
}
