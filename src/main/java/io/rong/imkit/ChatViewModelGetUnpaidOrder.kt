/*
 * Passes the given visitor id unchanged to HttpRequest.getUnpaidOrder and returns its result.
 */
package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest

suspend fun RetrofitHelper.Service.getUnpaidOrder(visitorId: String) =
    HttpRequest.getUnpaidOrder(visitorId)
