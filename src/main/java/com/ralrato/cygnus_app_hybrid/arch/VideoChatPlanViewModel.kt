/*
 * Fetches video chat plans for the id held by CacheUtil through launchSimple and exposes the list
 * via videoChatPlanInfoData.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.ConsultPlanModelV3
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

class VideoChatPlanViewModel : BaseViewModel() {
    var videoChatPlanInfoData = MutableLiveData<List<ConsultPlanModelV3>>()
    fun getVideoChatInfo() {
        launchSimple({
            VisitorHttpRequest.getVideoChatInfo(CacheUtil.get().id)
        },{
            // Assigned even when null, so observers receive null when the response or its data is
            // missing.
            videoChatPlanInfoData.value = it?.data
        }, true, true)
    }
}
