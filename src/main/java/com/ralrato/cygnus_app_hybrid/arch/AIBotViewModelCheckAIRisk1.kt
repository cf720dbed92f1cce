/*
 * Sends the given risk scene to the server and returns its risk check result inside the response
 * body.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

/**
 * 检查AI聊天风险
 */
suspend fun checkAIRisk(scene: RiskSceneEnum): BaseResponseBody<VisitorCheckRiskModel> {
    return VisitorHttpRequest.checkRiskScene(scene)
}
