/*
 * Posts the user's AI privacy agreement through VisitorHttpRequest and returns the response body
 * unchanged.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

/**
 * 协议同意
 */
suspend fun postAIAgreePrivacy(): BaseResponseBody<String?> {
    return VisitorHttpRequest.postAIAgreePrivacy()
}
