/*
 * Loads, saves and deletes a visitor's consult target, with each outcome posted to its own
 * LiveData. Loading uses launchWithCache under the key "consult_target". Its second lambda handles
 * the network response, and its third rebuilds the model from a cached JSON string of the same
 * response shape.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import cn.renlator.apm.APMUtils
import cn.renlator.base.network.model.BaseResponseBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.body.ConsultTargetBody
import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.ConsultTargetModel
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

class ConsultTargetOperateViewModel : BaseViewModel() {

    val mGetConsultTargetModel = MutableLiveData<ConsultTargetModel>()

    val mCreateAndUpdateResultModel = MutableLiveData<ConsultTargetModel>()

    val mClearResultModel = MutableLiveData<String>()

    fun createAndUpdateConsultTarget(body: ConsultTargetBody) {
        // Creating and updating share one request, and the returned target is posted as is, even
        // when it is null.
        launchSimple({ HttpRequest.createAndUpdateConsultTarget(body) }, { mCreateAndUpdateResultModel.value = it.data })
    }

    fun deleteConsultTarget(consultTargetId: String, visitorId: String) {
        // A null result becomes an empty string, so observers always get a String.
        launchSimple({ HttpRequest.deleteConsultTarget(consultTargetId, visitorId) }, { mClearResultModel.value = it.data ?: "" })
    }

    fun getConsultTarget(visitorId: String) {
        launchWithCache("consult_target",{ VisitorHttpRequest.getConsultTarget(visitorId) }, {
            mGetConsultTargetModel.value = it?.data
        }, {
            // restore from the cached JSON
            if (it != null) {
                var data: ConsultTargetModel? = null
                try {
                    // The anonymous TypeToken keeps the generic type, so Gson builds a
                    // BaseResponseBody holding a ConsultTargetModel rather than plain maps.
                    val toJson = Gson().fromJson<BaseResponseBody<ConsultTargetModel>>(it, object : TypeToken<BaseResponseBody<ConsultTargetModel>>() {}.type)
                    if(toJson!=null){
                        data = toJson.data
                    }
                } catch (e: Exception) {
                    // A parse error is reported and not rethrown, which leaves data null.
                    APMUtils.reportLowCustomException("json解析",e)
                }
                // A broken cache or one without data posts null. A null cache string posts
                // nothing.
                mGetConsultTargetModel.value = data
            }
        })
    }
}
