/*
 * Loads two pieces of data for a screen, a recommended plan list for a SKU and the visitor's
 * assets for the id from CacheUtil, and publishes each through its own LiveData. Each loader runs
 * its request through launchSimple and, on success with a non-null body, posts only the body's
 * data.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.RecommendPlanModel
import com.ralrato.cygnus_app_hybrid.model.visitor.VisitorAssetsInfo
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager

class RecommendPlanV2ViewModel : BaseViewModel() {

    val visitorInfo = MutableLiveData<VisitorAssetsInfo>()
    var recommendConsultPlanData = MutableLiveData<RecommendPlanModel>()

    fun getRecommendPlanList(skuId: String) {
        // 游客事件上报，取消订单
        VisitorEventUploadManager.cancelOrder()
        launchSimple({
            VisitorHttpRequest.getRecommendPlanList(skuId)
        }, onSuccess = { body ->
            run {
                body?.let {
                    // Assigning value directly requires this callback to be on the main thread,
                    // unlike postValue below.
                    recommendConsultPlanData.value = it.data
                }
            }
        }, showErrorToast = true, showLoading = true)
    }

    fun getVisitorAssetsInfo() {
        // No loading indicator here, but errors still toast.
        launchSimple({
            VisitorHttpRequest.getVisitorAssetsInfo(CacheUtil.get().id)

        }, onSuccess = { it ->
            run {
                it?.let { body ->
                    run {
                        // If several posts land before the main thread runs, observers see only
                        // the last.
                        visitorInfo.postValue(body.data)
                    }
                }
            }
        }, showErrorToast = true, showLoading = false)
    }
}
