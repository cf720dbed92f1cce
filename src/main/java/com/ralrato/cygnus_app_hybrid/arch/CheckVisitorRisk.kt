/*
 * Makes the same VisitorHttpRequest.checkRiskScene call as checkTextPlanEnable and returns its
 * result.
 */
package com.ralrato.cygnus_app_hybrid.arch

import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

suspend fun checkVisitorRisk(scene: RiskSceneEnum) =
    VisitorHttpRequest.checkRiskScene(scene)
