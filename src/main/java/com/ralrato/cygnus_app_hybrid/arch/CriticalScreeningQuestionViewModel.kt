/*
 * Fetches the current user's earlier answers to the critical screening questionnaire. A response
 * with null data leaves the LiveData unchanged.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.UserAnswerConsultPreferencesModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

/**
 * 重症筛查问卷：当前用户上次作答的记录
 */
class CriticalScreeningQuestionViewModel : BaseViewModel() {

    val userAnswerCriticalScreeningQuestion = MutableLiveData<UserAnswerConsultPreferencesModel>()

    /**
     * The user id is read from CacheUtil at call time, so it belongs to whichever user is cached
     * then.
     */
    fun getUserAnswerCriticalScreeningQuestion_2() {
        // examType 7 是重症筛查问卷（与 getCriticalScreeningQuestion 的地址一致）
        launchSimple({ VisitorHttpRequest.getUserAnswerCriticalScreeningQuestion("7", CacheUtil.get().id) }, {
            it.data?.let { model -> userAnswerCriticalScreeningQuestion.value = model }
        })
    }
}
