/*
 * Backs the review of a consultation goal. It loads the goal detail, loads any earlier review
 * answer and submits a new one, and each outcome goes to its own LiveData.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.ConsultTargetModel
import com.ralrato.baselib.model.ReviewExamJson
import com.ralrato.baselib.model.ReviewGoalModel
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

/**
 * 回访目标：咨询目标详情、已填写的回访内容，以及提交回访
 */
class ReviewConsultTargetViewModel : BaseViewModel() {

    val mGetConsultTargetModel = MutableLiveData<ConsultTargetModel>()

    // first: 尚未回访（进入填写）；second: 已回访时保存的内容
    val mGoalInfo = MutableLiveData<Pair<Boolean, ReviewExamJson?>>()

    val reportSuccess = MutableLiveData<Boolean>()

    fun getConsultTargetDetail(id: String) {
        launchSimple({ VisitorHttpRequest.getConsultTargetDetail(id) }, {
            it.data?.let { model -> mGetConsultTargetModel.value = model }
        })
    }

    fun getReviewGoalInfo(id: String) {
        launchSimple({ VisitorHttpRequest.getReviewGoalInfo(id) }, {
            // q1 arrives as text; a missing or non-numeric q1 means no review exists yet.
            val q1 = it.data?.q1?.toIntOrNull()
            // For example q1 "3" with q2 "ok" gives Pair(false, ReviewExamJson(3, "ok")), while
            // null or "abc" gives Pair(true, null).
            mGoalInfo.value = if (q1 == null) Pair(true, null) else Pair(false, ReviewExamJson(q1, it.data?.q2))
        })
    }

    fun setReviewGoalInfo(id: String, chooseKey: Int, content: String) {
        // The choice is sent as text, for example 2 becomes "2". reportSuccess is set to true on
        // the success callback whatever data comes back, and nothing here sets it to false.
        launchSimple({ VisitorHttpRequest.setReviewGoalInfo(ReviewGoalModel(id, chooseKey.toString(), content)) }, {
            reportSuccess.value = true
        })
    }
}
