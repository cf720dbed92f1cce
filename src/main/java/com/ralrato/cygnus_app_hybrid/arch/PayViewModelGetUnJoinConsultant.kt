/*
 * Requests the consultant and plan choice for the id held by CacheUtil. It returns the response
 * body as is, leaving code checks to the caller.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.model.StartConsultInfoModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

suspend fun PayViewModel.getUnJoinConsultant(): BaseResponseBody<StartConsultInfoModel> {

    val result = VisitorHttpRequest.getChooseConsultAndPlan(CacheUtil.get().id)
    return result
}
