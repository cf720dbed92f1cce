/*
 * Passes the order body to VisitorHttpRequest.createOrderBuyPlan and returns its response
 * unchanged, with no checks of its own.
 */
package com.ralrato.cygnus_app_hybrid.arch

import com.ralrato.cygnus_app_hybrid.body.CreatePlanOrderBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

suspend fun createOrder(body: CreatePlanOrderBody) =
    VisitorHttpRequest.createOrderBuyPlan(body)
