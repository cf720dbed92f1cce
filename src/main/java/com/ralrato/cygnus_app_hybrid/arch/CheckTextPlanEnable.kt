/*
 * Forwards the given scene to VisitorHttpRequest.checkRiskScene and returns its result as is.
 */
package com.ralrato.cygnus_app_hybrid.arch

import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

suspend fun checkTextPlanEnable(scene: RiskSceneEnum) =
    VisitorHttpRequest.checkRiskScene(scene)
