package com.ralrato.cygnus_app_hybrid.arch

import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.utils.CacheUtil

/** 获取客人Profile */
suspend fun getVisitorSimpleProfile(groupId: String) =
    HttpRequest.getGroupInfo(CacheUtil.get().loginInfo.defaultRole, groupId)
