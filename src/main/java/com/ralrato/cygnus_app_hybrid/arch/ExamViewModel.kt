/*
 * Runs three requests for one exam paper. History keeps the first finish record. The result query
 * stores its data as is, including null. Submitting answers writes the returned result into the
 * same examResultModel, so one observer sees both loaded and newly submitted results.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.ExamResultModel
import com.ralrato.baselib.model.ExamUserFinishInfoModel
import com.ralrato.cygnus_app_hybrid.body.ExamPageUserAnswerBody

/**
 * 一份测评：用户之前的作答、最近一次结果、提交作答
 */
class ExamViewModel : BaseViewModel() {

    val examFinishInfoModel = MutableLiveData<ExamUserFinishInfoModel>()

    /**
     * null 表示还没有作答
     */
    val examResultModel = MutableLiveData<ExamResultModel>()

    fun getCurrentUserExamPaperHistory(examPaperId: String) {
        launchSimple({ HttpRequest.getCurrentUserExamPaperHistory(examPaperId) }, {
            it.data?.firstOrNull()?.let { info -> examFinishInfoModel.value = info }
        })
    }

    fun getExamPaperResult(examPaperId: String) {
        launchSimple({ HttpRequest.getExamPaperResult(examPaperId) }, {
            // Unlike the other callbacks, null data is stored here, and observers read that null
            // as not yet answered.
            examResultModel.value = it.data
        })
    }

    fun userWriteExamPager(body: ExamPageUserAnswerBody) {
        launchSimple({ HttpRequest.userWriteExamPaper(body) }, {
            // A submission with null data leaves the previous result in place.
            it.data?.let { result -> examResultModel.value = result }
        })
    }
}
