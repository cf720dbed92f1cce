/*
 * Saves the AI privacy status as true through MMKVUtils without reading the passed body.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.utils.MMKVUtils

/**
 * 同意成功后在本地记录AI隐私协议状态
 */
suspend fun handlePrivacyAgreeResult(body: BaseResponseBody<String?>) {
    MMKVUtils.setAIPrivacyStatus(true)
}
