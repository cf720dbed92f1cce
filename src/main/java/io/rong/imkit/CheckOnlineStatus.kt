/*
 * Queries the online status of the targetId that CacheUtil holds at the moment of the call.
 */
package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.utils.CacheUtil

suspend fun checkOnlineStatus()=HttpRequest.checkOnlineStatus(CacheUtil.get().targetId)
