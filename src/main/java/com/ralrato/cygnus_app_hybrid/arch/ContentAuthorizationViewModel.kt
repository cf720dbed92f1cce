/*
 * Runs content-authorization requests for visitors: each public method passes its argument to the
 * matching VisitorHttpRequest call through launchSimple, and the second lambda posts a value to
 * one of four LiveData fields for observers. Both updates post to the shared actionResult, so
 * observers tell them apart by the body's type. postValue lets these results be set from a
 * background thread.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.ContentAuthorizationSetting
import com.ralrato.cygnus_app_hybrid.model.UpdateAdvisoryAuthorizationBody
import com.ralrato.cygnus_app_hybrid.model.UpdateLongTermAuthorizationBody

class ContentAuthorizationViewModel : BaseViewModel() {

    val actionResult = MutableLiveData<Any>()

    /**
     * Holds the returned data, which is null when the response or its data is null, paired with
     * the queried calendarEventId so observers know which event it belongs to.
     */
    val showContentAuthorizationResult = MutableLiveData<Pair<Boolean?, String>>()

    val authorizationRecords = MutableLiveData<ContentAuthorizationSetting?>()

    val cancelAuthorization = MutableLiveData<Boolean>()

    fun changeAdvisoryAuthorizationStatus(body: UpdateAdvisoryAuthorizationBody) {
        launchSimple({
            VisitorHttpRequest.changeAdvisoryAuthorizationStatus(body)
        }, {
            // The response is ignored; the submitted body is posted as the result
            actionResult.postValue(body)
        })
    }

    fun cancelRecordAuthorization(recordId: Long) {
        launchSimple({
            VisitorHttpRequest.cancelRecordAuthorization(recordId)
        }, {
            // Only true is ever posted here.
            cancelAuthorization.postValue(true)
        })
    }

    fun queryAuthorizationSetting(visitorId: String) {
        launchSimple({
            VisitorHttpRequest.queryAuthorizationSetting(visitorId)
        }, {
            // A null response posts null, replacing any earlier setting.
            authorizationRecords.postValue(it?.data)
        })
    }

    fun updateLongTimeAuthorization(body: UpdateLongTermAuthorizationBody) {
        launchSimple({
            VisitorHttpRequest.updateLongTimeAuthorization(body)
        }, {
            actionResult.postValue(body)
        })
    }


    fun queryAdvisoryAuthorizationDialog(calendarEventId: String) {
        launchSimple({
            VisitorHttpRequest.queryAdvisoryAuthorizationDialog(calendarEventId)
        }, {
            showContentAuthorizationResult.postValue(it?.data to calendarEventId)
        })
    }
}
