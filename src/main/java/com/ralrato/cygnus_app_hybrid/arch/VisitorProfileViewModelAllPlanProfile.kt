/*
 * Fetches a visitor's consult plans, then their video chat plans, and merges both into one list
 * posted to visitorProfilePlanData. The work runs on Dispatchers.IO, and hideLoading is called
 * once the flow ends.
 */
package com.ralrato.cygnus_app_hybrid.arch

import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.MyPlanModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

internal suspend fun VisitorProfileViewModel.loadVisitorAllPlanProfile(userid: String) {
    this.launchFlow {
        HttpRequest.getMyConsultPlan(userid)
    }.flatMapMerge { consultBody ->
        flow {
            val list: MutableList<MyPlanModel> = mutableListOf()
            // This request starts only after the consult response arrives, so the two run in
            // sequence. A null data skips that group, and if both are null an empty list is
            // emitted.
            val videoChatBody = HttpRequest.getMyVideoChatPlan(userid)
            // Consult plans are item type 1, video chat plans item type 2
            consultBody.data?.let { data ->
                data.forEach {
                    it.itemType = 1
                    list.add(it)
                }
            }
            videoChatBody.data?.let { data ->
                data.forEach {
                    it.itemType = 2
                    list.add(it)
                }
            }
            emit(list)
        }
    }.flowOn(Dispatchers.IO).onCompletion {
        this@loadVisitorAllPlanProfile.hideLoading()
    }.catch { }.collect {
        this@loadVisitorAllPlanProfile.visitorProfilePlanData.value = it
    }
}
