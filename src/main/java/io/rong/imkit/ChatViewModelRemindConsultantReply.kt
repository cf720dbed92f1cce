/*
 * Requests a reminder for a consultant reply in the given group, passing the cached consult info
 * id and cached id ahead of groupId.
 */
package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.utils.CacheUtil

suspend fun RetrofitHelper.Service.remindConsultantReply(groupId: String) =
    HttpRequest.remindConsultantReply(
        CacheUtil.get().consultInfo.id,
        CacheUtil.get().id,
        groupId
    )
