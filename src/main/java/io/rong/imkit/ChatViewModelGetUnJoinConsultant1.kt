/*
 * Requests unjoined consultants for the id read from CacheUtil when called.
 */
package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.utils.CacheUtil

suspend fun RetrofitHelper.Service.getUnJoinConsultant1() =
    HttpRequest.getUnJoinConsultant(CacheUtil.get().id)
