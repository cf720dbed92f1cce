/*
 * Suspends while HttpRequest fetches the consult plan for the given user.
 */
package com.ralrato.cygnus_app_hybrid.arch

import com.ralrato.baselib.http.HttpRequest

internal suspend fun VisitorProfileViewModel.consultPlanCall(userId: String) =
    HttpRequest.getMyConsultPlan(userId)
