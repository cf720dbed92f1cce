/*
 * Merges consult and video-chat plans into one list, keeping only plans whose useStatus is 1 or 2
 * and tagging consult ones itemType 1 and video-chat ones itemType 2.
 */
package com.ralrato.cygnus_app_hybrid.arch

import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.BaseResponseBody
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.utils.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun VisitorProfileViewModel.videoChatPlanFlow(
    userId: String,
    outer: BaseResponseBody<List<MyPlanModel>>
): Flow<List<MyPlanModel>> = flow {
    val ret = mutableListOf<MyPlanModel>()
    // This request runs even when outer carries no data.
    val inner = HttpRequest.getMyVideoChatPlan(userId)
    // Consult plans are added first. For example, outer statuses [1, 3] and inner [2] emit two
    // items: the consult plan first, then the video-chat plan.
    outer.data?.let {
        for (i in it) {
            if (i.useStatus == 2 || (i.useStatus == 1)) {
                i.itemType = 1
                ret.add(i)
                Logger.d(TAG, "hh1")
            }
        }
    }
    inner.data?.let {
        for (i in it) {
            if (i.useStatus == 2 || (i.useStatus == 1)) {
                i.itemType = 2
                ret.add(i)
            }
        }
    }
    // Emits once; the list is empty when no plan matches or both data fields are null.
    emit(ret)
}
