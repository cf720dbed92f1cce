/*
 * Fetches a feedback questionnaire over HTTP and submits the user's answers to it, exposing each
 * response through LiveData. The submission takes its paper id from the questionnaire loaded
 * earlier, so getConsultationFeedback should finish before submitFeedbackExam is called.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.ExamResultModel
import com.ralrato.cygnus_app_hybrid.body.ExamPageUserAnswerBody
import com.ralrato.cygnus_app_hybrid.body.ExamPageUserQuestionAnswerBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.FeedbackExamModel

class ConsultationFeedbackViewModel : BaseViewModel() {
    val dataResult = MutableLiveData<FeedbackExamModel>()
    fun getConsultationFeedback() {
        // A null body or null data leaves dataResult unchanged, so observers only see successful
        // loads.
        launchSimple(request = { VisitorHttpRequest.getConsultationFeelingFeedback() }, onSuccess = { body: BaseResponseBody<FeedbackExamModel>? ->
            body?.data?.let { dataResult.value = it }
        }, true, true)
    }

    val examResult = MutableLiveData<ExamResultModel>()

    /**
     * Sends all answers in one request marked as finished; unlike the load, a null response data
     * is still posted to examResult.
     */
    fun submitFeedbackExam(result: List<ExamPageUserQuestionAnswerBody>) {
        launchSimple(request = {
            val body = ExamPageUserAnswerBody()
            body.id = dataResult.value?.id ?: ""
            body.isFinish = true
            body.qmsQuestionAnswerVoList = result
            return@launchSimple VisitorHttpRequest.userWriteExamPaper(body)
        }, onSuccess = { body: BaseResponseBody<ExamResultModel>? ->
            examResult.value = body?.data
        }, true, true)
    }
}
