/*
 * Requests the visitor setting config, passing the cached consultInfo id and the cached id.
 */
package com.ralrato.cygnus_app_hybrid.arch

import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.utils.CacheUtil

internal suspend fun loadVisitorConfig() = HttpRequest.getVisitorSettingConfig((CacheUtil.get().consultInfo.id), (CacheUtil.get().id))
