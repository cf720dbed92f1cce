/*
 * Fetches the user's AI credit info; the data type is nullable, so callers must handle a missing
 * AICreditInfo.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.ai.AICreditInfo

/**
 * 获取用户AI点券信息
 */
suspend fun getUserAICreditInfo(): BaseResponseBody<AICreditInfo?> {
    return VisitorHttpRequest.getUserAICreditInfo()
}
