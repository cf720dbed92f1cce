/*
 * Cancels an order by calling VisitorHttpRequest.cancelOrder and returning its result unchanged.
 */
package com.ralrato.cygnus_app_hybrid.arch

import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

suspend fun cancelHistoryOrder() = VisitorHttpRequest.cancelOrder()
