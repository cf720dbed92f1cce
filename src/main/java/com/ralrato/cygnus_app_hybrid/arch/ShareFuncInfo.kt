/*
 * Sends the AIShareFuncBody to VisitorHttpRequest.shareAIFunc and returns its response, whose
 * AIShareImageInfo data may be null, so callers must check it.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.body.AIShareFuncBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.ai.AIShareImageInfo

suspend fun shareFuncInfo(body: AIShareFuncBody): BaseResponseBody<AIShareImageInfo?> {
    return VisitorHttpRequest.shareAIFunc(body)
}
