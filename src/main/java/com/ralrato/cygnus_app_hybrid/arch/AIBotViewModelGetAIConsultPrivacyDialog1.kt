/*
 * Fetches the data for the AI informed-consent dialog, sending the text from
 * VisitorConstant.getAIPrivacyContent() with the request and returning the parsed response.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.ai.AIPrivacyDialogDataModel
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant

/**
 * 接口【AI】知情同意弹框
 */
suspend fun getAIConsultPrivacyDialog(): BaseResponseBody<AIPrivacyDialogDataModel> {
    return VisitorHttpRequest.getAIConsultPrivacyDialog(VisitorConstant.getAIPrivacyContent())
}
