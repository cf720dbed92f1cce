/*
 * Captures the id and returns a suspend lambda that fetches the video chat plans for that id
 * through HttpRequest only when it is invoked in a coroutine scope.
 */
package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.BaseResponseBody
import com.ralrato.baselib.model.MyPlanModel

import kotlinx.coroutines.CoroutineScope

internal fun ChatViewModelGetMyVideoChatPlan1(id: String): suspend CoroutineScope.() -> BaseResponseBody<List<MyPlanModel>> = { HttpRequest.getMyVideoChatPlan(id) }
