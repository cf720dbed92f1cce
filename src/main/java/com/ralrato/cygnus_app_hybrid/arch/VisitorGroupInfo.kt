/*
 * Fetches group info for groupId, sending the default role from CacheUtil's cached login info.
 */
package com.ralrato.cygnus_app_hybrid.arch

import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.utils.CacheUtil

internal suspend fun VisitorProfileViewModel.visitorGroupInfo(groupId: String) = run {
    val userRole = CacheUtil.get().loginInfo.defaultRole
    HttpRequest.getGroupInfo(userRole, groupId)
}
