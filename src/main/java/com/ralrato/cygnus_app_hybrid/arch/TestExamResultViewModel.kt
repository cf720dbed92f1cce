/*
 * Loads one finished test exam's result by history id and publishes the model through
 * examResultModel for observers.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.ExamUserFinishInfoModel
import com.ralrato.baselib.model.TestExamHistoryResultModel
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

class TestExamResultViewModel : BaseViewModel() {

    var examResultModel = MutableLiveData<TestExamHistoryResultModel>()
    var examQuestionModel = MutableLiveData<ExamUserFinishInfoModel>()

    fun getTestExamResultDetail(historyId: String) {
        launchSimple({ VisitorHttpRequest.getTestExamResultDetail(historyId) }, {
            it?.let {
                // Assigning value, not postValue, needs this callback to run on the main thread; a
                // response whose data is null still writes null over the earlier result.
                examResultModel.value = it.data
            }
        })

    }

}
