/*
 * Requests the fill-in status for the MATCHING questionnaire and publishes it with postValue,
 * which may be called from any thread. A null response or null data posts nothing.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.visitor.MatchPagerFillStatusModel

/** Fill-in status of the consultant preference (MATCHING) questionnaire. */
class ExamPageViewModel : BaseViewModel() {

    val matchPagerStatus = MutableLiveData<MatchPagerFillStatusModel>()

    fun getExamPagerStatus() {
        launchSimple({
            VisitorHttpRequest.getExamPagerStatus("MATCHING")
        }, {
            it?.data?.let { status -> matchPagerStatus.postValue(status) }
        })
    }
}
