package com.ralrato.cygnus_app_hybrid.arch

import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.RoleType

/** 设置备注 */
suspend fun setVisitorRemark(groupId: String, remark: String) =
    HttpRequest.setVisitorRemark(
        RoleType.getRoleType(CacheUtil.get().id),
        groupId,
        remark
    )
