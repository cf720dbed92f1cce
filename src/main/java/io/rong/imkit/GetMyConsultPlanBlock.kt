/*
 * Fetches the consult plan for the given id by delegating straight to HttpRequest.
 */
package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest

suspend fun getMyConsultPlanBlock(id: String) = HttpRequest.getMyConsultPlan(id)
