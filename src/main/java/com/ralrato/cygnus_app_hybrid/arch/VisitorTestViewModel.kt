/*
 * Loads the full exam list and the exam record history into LiveData. Both fall back to an empty
 * list when data is null.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.ExamModel
import com.ralrato.baselib.model.ExamRecordModel
import com.ralrato.cygnus_app_hybrid.adapter.VisitorTestAdapter

/**
 * 全部测评与测评记录
 */
class VisitorTestViewModel : BaseViewModel() {

    val allExamData = MutableLiveData<List<ExamModel>>()

    val historyExamResultModel = MutableLiveData<List<ExamRecordModel>>()

    fun getAllExam() {
        // onEach sets itemType on each exam in place and passes the same list on, so every
        // published exam carries TEST_ITEM_TYPE.
        launchSimple({ HttpRequest.getAllExam() }, {
            // 列表中每一项都是测评选项
            allExamData.value = it.data?.onEach { exam -> exam.itemType = VisitorTestAdapter.TEST_ITEM_TYPE } ?: listOf()
        })
    }

    /**
     * examPaperId 为空时是全部测评的记录
     */
    fun getHistoryExam(examPaperId: String) {
        // examPaperId is passed through unchanged, including an empty string.
        launchSimple({ HttpRequest.getHistoryExam(examPaperId) }, {
            historyExamResultModel.value = it.data ?: listOf()
        })
    }
}
