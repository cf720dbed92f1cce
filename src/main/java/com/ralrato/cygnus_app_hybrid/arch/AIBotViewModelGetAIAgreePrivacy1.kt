/*
 * Fetches the AI consent agreement result from the server, with a Long value in the response body.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

/**
 * 接口【AI】已同意《知情同意书》
 */
suspend fun getAIAgreePrivacy(): BaseResponseBody<Long> {
    return VisitorHttpRequest.getAIAgreePrivacy()
}
