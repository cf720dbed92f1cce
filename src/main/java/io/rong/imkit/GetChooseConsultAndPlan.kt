/*
 * Suspending one-liner that fetches the chosen consultant and plan for the given visitor id.
 */
package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest

suspend fun getChooseConsultAndPlan(visitorId: String) =
        HttpRequest.getChooseConsultAndPlan(visitorId)
