/*
 * Fetches a user's consult plan, the same request consultPlanCall makes.
 */
package com.ralrato.cygnus_app_hybrid.arch

import com.ralrato.baselib.http.HttpRequest

internal suspend fun VisitorProfileViewModel.visitorConsultPlan(userId: String) =
    HttpRequest.getMyConsultPlan(userId)
