/*
 * Fetches the AI doctor's profile from the server and returns the response body unchanged.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.ai.AIConsultantInfoModel

/**
 * 接口【AI】获取医生信息
 */
suspend fun getAIConsultantInfo(): BaseResponseBody<AIConsultantInfoModel> {
    return VisitorHttpRequest.getAIConsultantInfo()
}
