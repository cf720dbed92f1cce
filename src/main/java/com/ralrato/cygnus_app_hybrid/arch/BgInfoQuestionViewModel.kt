/*
 * Loads and submits the background information questionnaire through three independent requests,
 * each writing its own LiveData. A response with null data leaves its LiveData unchanged, so
 * observers get no null. The history request keeps only the first returned record.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.ExamResultModel
import com.ralrato.baselib.model.ExamUserFinishInfoModel
import com.ralrato.cygnus_app_hybrid.body.ExamPageUserAnswerBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.BgInfoQuestionaireModel

/**
 * 背景信息问卷：问卷介绍、题目、提交作答
 */
class BgInfoQuestionViewModel : BaseViewModel() {

    val examFinishInfoModel = MutableLiveData<ExamUserFinishInfoModel>()

    val bgInfoQuestionListModel = MutableLiveData<BgInfoQuestionaireModel>()

    val examResultModel = MutableLiveData<ExamResultModel>()

    /**
     * An empty or null history list publishes nothing.
     */
    fun getCurrentUserExamPaperHistory(examPaperId: String) {
        launchSimple({ HttpRequest.getCurrentUserExamPaperHistory(examPaperId) }, {
            it.data?.firstOrNull()?.let { info -> examFinishInfoModel.value = info }
        })
    }

    fun getBgInfoQuestionaire() {
        launchSimple({ VisitorHttpRequest.getBgInfoQuestionaire() }, {
            it.data?.let { model -> bgInfoQuestionListModel.value = model }
        })
    }

    /**
     * The submitted answers' result goes to examResultModel, and setting value directly requires
     * the success callback to run on the main thread.
     */
    fun userWriteExamPager(body: ExamPageUserAnswerBody) {
        launchSimple({ HttpRequest.userWriteExamPaper(body) }, {
            it.data?.let { result -> examResultModel.value = result }
        })
    }
}
