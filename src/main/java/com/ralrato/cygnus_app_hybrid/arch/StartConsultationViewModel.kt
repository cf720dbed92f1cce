/*
 * Fetches a consulting plan's introduction by SKU id and publishes the returned text to observers
 * of result.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

class StartConsultationViewModel : BaseViewModel() {


    val result = MutableLiveData<String>()


    fun getConsultingPlanDetail(skuId: String) {
        launchSimple({ VisitorHttpRequest.getPlanIntroduction(skuId) }, {
            // A null response or null data posts nothing, so result keeps its earlier value.
            it?.data?.let { data ->
                result.postValue(data)
            }
        })

    }
}
