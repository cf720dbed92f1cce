/*
 * Passes the given schedule id to HttpRequest.launchVideoChat and returns its result.
 */
package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest

suspend fun RetrofitHelper.Service.launchVideoChat1(scheduleId: String) =
    HttpRequest.launchVideoChat(scheduleId)
