/*
 * Suspend lambda that requests the recommended consult list through HttpRequest each time it is
 * invoked in a coroutine scope.
 */
package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.BaseResponseBody
import com.ralrato.baselib.model.ConsultDetailModel

import kotlinx.coroutines.CoroutineScope

internal val ChatViewModelGetRecommendConsult1: suspend CoroutineScope.() -> BaseResponseBody<List<ConsultDetailModel>> = { HttpRequest.getRecommendConsult() }
