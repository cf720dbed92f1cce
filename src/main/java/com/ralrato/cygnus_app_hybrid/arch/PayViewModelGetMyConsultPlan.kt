package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import kotlinx.coroutines.CoroutineScope

suspend fun PayViewModel.getMyConsultPlan(): BaseResponseBody<List<MyPlanModel>> {

    // Plans are fetched for the id cached by CacheUtil; the response is returned as is, so callers
    // must check its code.
    val result = VisitorHttpRequest.getMyConsultPlan(CacheUtil.get().id)
    return result
}

// Errors while loading the plan are ignored
suspend fun CoroutineScope.getMyConsultPlanError(e: Throwable) {
}

// Nothing to do once loading has finished
suspend fun CoroutineScope.getMyConsultPlanComplete() {
}
