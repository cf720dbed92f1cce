/*
 * Extends the rtc module's VideoChatViewModel with two plan lists for the current visitor. Both
 * are requested with the id from CacheUtil. When the response or its data is null, each list is
 * published as an empty list.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData

import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

/**
 * 来访者的视频通话：通话请求（rtc 模块的 VideoChatViewModel），以及已购的咨询方案、实时通话方案
 */
class VideoChatViewModel : com.ralrato.rtc.trtc_manager.viewmodel.VideoChatViewModel() {
    val consultPlanData = MutableLiveData<List<MyPlanModel>>()
    val videoChatPlanData = MutableLiveData<List<MyPlanModel>>()

    fun getMyConsultPlan() {
        launchSimple({ VisitorHttpRequest.getMyConsultPlan(CacheUtil.get().id) }, {
            // Falling back to an empty ArrayList means observers always receive a list, never
            // null.
            consultPlanData.value = it?.data ?: ArrayList()
        }, true, true)
    }

    fun getMyVideoChatPlan() {
        launchSimple({ VisitorHttpRequest.getMyVideoChatPlan(CacheUtil.get().id) }, {
            videoChatPlanData.value = it?.data ?: ArrayList()
        }, true, true)
    }
}
