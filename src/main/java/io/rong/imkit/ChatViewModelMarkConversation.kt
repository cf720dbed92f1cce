/*
 * Marks the conversation identified by relId, sending the role that RoleType derives from the
 * cached id; the role is derived again on every call.
 */
package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.RoleType

suspend fun RetrofitHelper.Service.markConversation(relId: String) =
    HttpRequest.markConversation(
        RoleType.getRoleType(CacheUtil.get().id),
        relId
    )
