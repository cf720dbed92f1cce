/*
 * Holds the consultant screens' state as LiveData fields and fills them from network calls. Each
 * public method passes launchSimple (or launchWithToashLoadingDialog) two blocks. The first block
 * runs the request. The second block writes the response's data into one matching LiveData for the
 * UI to observe. Most requests that need the current user take its id from CacheUtil.get() instead
 * of a parameter. The methods share no state with each other except through these fields, so they
 * can be called in any order.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.body.ChangeConsultantBody
import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.ConsultQuestionaireModel
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.model.UploadViewLogModel
import com.ralrato.baselib.model.UserAnswerConsultPreferencesModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.RoleType
import com.ralrato.cygnus_app_hybrid.body.AssistantSceneEnumBean
import com.ralrato.cygnus_app_hybrid.body.ChoiceConsultantBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.UserConsultAnswerModel
import com.ralrato.cygnus_app_hybrid.model.visitor.EvaluateConsultantInfoBean

/**
 * 咨询师VM
 */
class ConsultViewModel : BaseViewModel() {

    /**
     * This is written only when the response carries non-null data, so a failed or empty check
     * leaves the last status in place.
     */
    val consultantSelectableStatus = MutableLiveData<ConsultantSelectableModel>()

    var recommendConsultant = MutableLiveData<List<ConsultDetailModel>>()

    /**
     * 评价结果
     */
    private val evaluateResult = MutableLiveData<Boolean>()

    /**
     * Returns the mutable field itself rather than a read-only view, so observers get every update
     * and callers can also write it.
     */
    fun getEvaluateResult(): MutableLiveData<Boolean> {
        return evaluateResult
    }

    var choiceConsultantResult = MutableLiveData<String>()

    /**
     * 问卷
     */
    var questionItemList = MutableLiveData<ConsultQuestionaireModel>()

    /**
     * 问卷提交
     */
    var questionResult = MutableLiveData<String?>()

    /**
     * 查询回答问题的结果
     */
    var questionAnswerData = MutableLiveData<UserAnswerConsultPreferencesModel>()

    /**
     * 咨询师详情
     */
    var consultantDetail = MutableLiveData<ConsultDetailModel>()

    /**
     * 我的规划
     */
    var consultPlanData = MutableLiveData<List<MyPlanModel>?>()

    /**
     * 获取评论内容
     */
    val consultantEvaluation = MutableLiveData<EvaluateConsultantInfoBean>()

    /**
     * 换咨询师
     */
    var changeConsultantData = MutableLiveData<String?>()

    /**
     * 当前绑定的咨询师
     */
    var currentBindConsultantInfo = MutableLiveData<ConsultDetailModel?>()

    /**
     * 我的助手
     */
    var callAssistantResult = MutableLiveData<Any?>()


    /**
     * 获取咨询问卷
     */
    fun getQuestionnaire() {
        launchSimple({
            VisitorHttpRequest.getConsultQuestionnaire("1")
        }, {
            // it?.data can be null, and that null is written through, clearing any earlier
            // questionnaire.
            questionItemList.value = it?.data
        })
    }

    /**
     * 提交咨询师问卷
     */
    fun putConsultantPrefence(body: UserConsultAnswerModel) {
        launchSimple({
            VisitorHttpRequest.writeConsultQuestionnaire(body)
        }, {
            questionResult.value = it?.data
        })
    }

    /**
     * 获取咨询师信息
     */
    fun getConsultantDetailInfo(consultantId: String) {
        launchSimple({
            // The view-log upload goes through its own launchSimple call with both loading flags
            // off. Its result never reaches consultantDetail, and the detail request is sent right
            // after it starts.
            reportAction(consultantId)
            VisitorHttpRequest.getConsultantDetailInfoByVisitor(consultantId)
        }, {
            consultantDetail.value = it?.data
        }, needFullScreenLoading = true, needToastLoading = true)
    }

    /**
     * 上报数据
     */
    fun reportAction(consultantId: String) {
        // Only visitor roles report a view log. For any other role this returns before launching
        // anything.
        if (!RoleType.thisIsVisitor()) return
        launchSimple({
            // The log records the cached user id, the viewed consultant id and the current time in
            // epoch milliseconds.
            val uploadViewLogModel = UploadViewLogModel(CacheUtil.get().id, consultantId, System.currentTimeMillis())
            VisitorHttpRequest.uploadConsultantDetailViewLog(uploadViewLogModel)
        }, { }, needFullScreenLoading = false, needToastLoading = false)
    }

    /**
     * 获取我的规划
     */
    fun getMyConsultPlan(id: String) {
        // Uses the toast-loading variant with empty error and completion handlers, so only a
        // successful response changes consultPlanData. That value may be null.
        launchWithToashLoadingDialog({
            VisitorHttpRequest.getMyConsultPlan(id)
        }, {
            consultPlanData.value = it?.data
        }, { _, _ ->

        }, {

        })
    }

    /**
     * 选择咨询师
     */
    fun choiceConsultant(body: ChoiceConsultantBody) {
        launchSimple({
            VisitorHttpRequest.choiceConsult(body)
        }, {
            // The response's data string is passed through as is.
            choiceConsultantResult.value = it?.data
        })
    }

    /**
     * 查询问卷结果
     */
    fun getQustionAnswer() {
        // Runs with no full-screen or toast loading indicator.
        launchSimple({
            VisitorHttpRequest.getUserAnswerConsultQuestionnaire()
        }, {
            questionAnswerData.value = it?.data
        }, needFullScreenLoading = false, needToastLoading = false)
    }

    /**
     * 喊我的助手
     */
    fun callAssistant(sceneEnumBean: AssistantSceneEnumBean) {
        launchSimple({
            // The sender id comes from the cache at request time, not from the caller.
            val id = CacheUtil.get().id
            VisitorHttpRequest.assistantSendMsg(id, sceneEnumBean)
        }, {
            callAssistantResult.value = it?.data
        })
    }

    /**
     * 评价咨询师
     */
    fun evaluateConsultant(bean: EvaluateConsultantInfoBean) {
        launchSimple({
            VisitorHttpRequest.evaluateConsultant(bean)
        }, {
            // Sets true no matter what the response body holds. This class never posts false.
            evaluateResult.value = true
        })
    }

    /**
     * 获取咨询师评价内容
     */
    fun getConsultantEvaluation(consultantId: String) {
        launchSimple({
            VisitorHttpRequest.getConsultantEvaluation(consultantId)
        }, {
            // Unlike most methods here, a null data field is ignored instead of overwriting the
            // previous evaluation.
            it?.data?.let { data ->
                consultantEvaluation.value = data
            }
        })
    }

    /**
     * 查询咨询师是否可以被选择
     */
    fun getConsultantIsSelectable(consultantId: String) {
        launchSimple({
            VisitorHttpRequest.getConsultantIsSelectable(consultantId)
        }, {
            it?.data?.let { data ->
                consultantSelectableStatus.value = data
            }
        })
    }

    /**
     * 查看当前绑定咨询师
     */
    fun getConsultantInfo() {
        launchSimple({
            VisitorHttpRequest.getConsultantInfoByVisitor()
        }, {
            currentBindConsultantInfo.value = it?.data
        })
    }

    /**
     * 推荐咨询师
     */
    fun getRecommendConsult() {
        launchSimple({
            // Sends the cached user id with null as the second argument.
            VisitorHttpRequest.getRecommendConsult(CacheUtil.get().id, null)
        }, {
            recommendConsultant.value = it?.data
        })
    }

    /**
     * 换咨询师：原因与评分
     */
    fun changeConsultant(reason: String, score: Int) {
        launchSimple({
            // Unlike the other calls, this one goes through HttpRequest rather than
            // VisitorHttpRequest. It bundles the cached user id with the given reason and score.
            HttpRequest.replaceConsultant(ChangeConsultantBody(CacheUtil.get().id, reason, score))
        }, {
            changeConsultantData.value = it?.data
        })
    }

}
