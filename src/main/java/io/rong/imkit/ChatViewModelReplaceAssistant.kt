/*
 * Adds a suspend extension that requests assistant replacement using the cached targetId.
 */
package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.utils.CacheUtil

suspend fun RetrofitHelper.Service.replaceAssistant() =
    HttpRequest.replaceAssistant(CacheUtil.get().targetId)
