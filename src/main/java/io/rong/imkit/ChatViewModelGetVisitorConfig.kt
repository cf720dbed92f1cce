/*
 * Fetches the visitor setting config from two values read from CacheUtil at call time: the consult
 * info's id first, then targetId.
 */
package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.utils.CacheUtil

suspend fun RetrofitHelper.Service.getVisitorConfig() =
    HttpRequest.getVisitorSettingConfig(
        CacheUtil.get().consultInfo.id,
        CacheUtil.get().targetId
    )
