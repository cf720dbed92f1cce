/*
 * Loads the visitor's consulting-service list and asset summary into two LiveData fields for
 * observers. Each loader hands launchWithCache a cache key, a request lambda built from the id in
 * CacheUtil, a handler for the network response, and a lambda that rebuilds the same response type
 * from a JSON string. Both handlers publish only non-null data, except the summary's network
 * handler.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import cn.renlator.apm.APMUtils
import cn.renlator.base.network.model.BaseResponseBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.ConsultingServicesModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.visitor.VisitorAssetSummaryModel

class ConsultingServicesViewModel : BaseViewModel() {

    /**
     * Set only when a response carries a non-null list, so a null payload keeps the previous
     * value.
     */
    val consultingData = MutableLiveData<MutableList<ConsultingServicesModel?>?>()
    val visitorAssetSummary = MutableLiveData<VisitorAssetSummaryModel?>()

    fun getConsultingServicesList() {
        launchWithCache(
            "get_consulting_services",
            {
                VisitorHttpRequest.getConsultingServices(
                    CacheUtil.get().id
                )
            },
            { t: BaseResponseBody<List<ConsultingServicesModel>?>? ->
                val data = t?.data
                if (data != null) {
                    // toMutableList makes a new list so the response's read-only list fits the
                    // LiveData's mutable element type.
                    consultingData.setValue(data.toMutableList<ConsultingServicesModel?>())
                }
            },
            { it: String? -> formatLocalString_2(it) })
    }

    // Restores the consulting list from the cached JSON response
    fun formatLocalString_2(localString: String?) {
        localString?.let {
            // A malformed JSON string is reported to APM and mapped to null, so it publishes
            // nothing instead of throwing.
            val data = try {
                Gson().fromJson<BaseResponseBody<MutableList<ConsultingServicesModel?>?>>(
                    it,
                    object : TypeToken<BaseResponseBody<MutableList<ConsultingServicesModel?>?>?>() {}.type
                )?.data
            } catch (e: Exception) {
                APMUtils.reportLowCustomException("json解析", e)
                null
            }

            if (data != null) {
                consultingData.value = data
            }
        }
    }

    fun getVisitorAssetSummary_2() {
        launchWithCache(
            "get_visitor_asset_summary",
            {
                VisitorHttpRequest.getVisitorAssetSummary(CacheUtil.get().id)
            },
            { body ->
                val data = body?.data
                if (data != null) {
                    visitorAssetSummary.value = data
                } else {
                    // A null payload still publishes a summary with both fields null; postValue
                    // delivers it asynchronously on the main thread, unlike setValue above.
                    visitorAssetSummary.postValue(VisitorAssetSummaryModel(null, null))
                }
            },
            { localString ->
                localString?.let {
                    val data = try {
                        Gson().fromJson<BaseResponseBody<VisitorAssetSummaryModel?>?>(
                            it,
                            object : TypeToken<BaseResponseBody<VisitorAssetSummaryModel?>?>() {}.type
                        )?.data
                    } catch (e: Exception) {
                        APMUtils.reportLowCustomException("json解析", e)
                        null
                    }
                    // Unlike the network handler, cached JSON without data leaves the summary
                    // unchanged.
                    if (data != null) {
                        visitorAssetSummary.value = data
                    }
                }
            })
    }
}
