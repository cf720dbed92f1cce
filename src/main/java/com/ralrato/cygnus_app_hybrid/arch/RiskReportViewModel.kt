/*
 * Loads a visitor's risk tags, consult plans and risk-scene checks, submits risk reports and
 * uploads images, and publishes each result to a MutableLiveData that the UI observes. Calls made
 * through HttpRequest use launchSimple. Calls made through VisitorHttpRequest use
 * launchWithToashLoadingDialog with loading turned off, and they send error messages to
 * visitorGetRiskError. Three methods write to visitorBindRiskTagData, so an observer of it sees
 * whichever of them finished last.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.model.VisitorBindRiskTagModel
import com.ralrato.baselib.model.VisitorRiskTagModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.body.RiskReportBody
import okhttp3.MultipartBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.visitor.MatchPagerFillStatusModel

/**
 *    Desc:风险评测，各个场景拦截、处理ViewModel
 *
 */
class RiskReportViewModel: BaseViewModel() {

    /**
     * 用户绑定的风险测评标签
     */
    val visitorBindRiskTagData = MutableLiveData<VisitorBindRiskTagModel>()

    /** 来访者可上报的风险标签 */
    val visitorUnBindRiskTagData = MutableLiveData<List<VisitorRiskTagModel>>()
    /**
     * Holds the data string returned by riskReport, assigned as is, so it may be null.
     */
    val riskReportResult = MutableLiveData<String>()
    val consultPlanData = MutableLiveData<List<MyPlanModel>>()

    fun getVisitorBindRiskTag(visitorId: String) {
        launchSimple({ HttpRequest.getVisitorBindRiskTag(visitorId) }, { visitorBindRiskTagData.value = it.data })
    }

    fun getVisitorUnbindRiskTag(visitorId: String) {
        // The role is read from the cached login info each time this is called.
        launchSimple({ HttpRequest.getVisitorUnbindRiskTag(CacheUtil.get().loginInfo.defaultRole, visitorId) }, {
            // A null list becomes an empty list, so observers never receive null here.
            visitorUnBindRiskTagData.value = it.data ?: listOf()
        })
    }

    fun getMyConsultPlan(visitorId: String) {
        launchSimple({ HttpRequest.getMyConsultPlan(visitorId) }, { consultPlanData.value = it.data ?: listOf() })
    }

    fun riskReport(body: RiskReportBody) {
        launchSimple({ HttpRequest.riskReport(CacheUtil.get().loginInfo.defaultRole, body) }, { riskReportResult.value = it.data })
    }

    fun uploadImage(file: MultipartBody.Part): MutableLiveData<String> {
        // A new LiveData for each call keeps the results of separate uploads apart, so callers
        // must observe the returned object.
        val uploadImageResult = MutableLiveData<String>()
        launchSimple({ HttpRequest.uploadImage(file) }, { uploadImageResult.value = it.data })
        return uploadImageResult
    }

    /**
     * 风险测评获取失败，提示错误信息
     */
    private val visitorGetRiskError = MutableLiveData<String>()
    /**
     * Returns the private instance itself, so outside callers can also set its value.
     */
    fun getVisitorGetRiskError(): MutableLiveData<String> {
        return visitorGetRiskError
    }

    /**
     * 风险测评结果-Pair(Boolean是否只提示， VisitorCheckRiskModel 风险检查结果)
     */
    private val visitorCheckRiskResult = MutableLiveData<Pair<Boolean?, VisitorCheckRiskModel>>()
    fun getVisitorCheckRiskResult(): MutableLiveData<Pair<Boolean?, VisitorCheckRiskModel>> {
        return visitorCheckRiskResult
    }

    /**
     * 查询用户风险等级(不触发loading)
     */
    fun getVisitorBindRiskTagNoLoading(visitorId: String) {
        // Fills the same visitorBindRiskTagData as getVisitorBindRiskTag, but through
        // VisitorHttpRequest and with the loading dialog turned off.
        launchWithToashLoadingDialog(
            {
                VisitorHttpRequest.getVisitorBindRiskTag(visitorId)
            },
            {
                // A body or data is required here, since a null in either throws at !!.
                visitorBindRiskTagData.value = it?.data!!
            },
            doOnError = { code, e ->
                getVisitorGetRiskError().value = e.message
            },
            doOnCompletion = {},
            isShowLoading = false
        )
    }

    /**
     * 匹配问卷填写状态
     */
    val matchPagerStatus = MutableLiveData<MatchPagerFillStatusModel>()

    /**
     * 查询用户风险等级；无风险标签且已填写重症问卷时，再查匹配问卷填写状态(不触发loading)
     */
    fun getVisitorBindRiskTagNoLoadingAndGetExamPagerStatus(visitorId: String) {
        launchWithToashLoadingDialog(
            {
                VisitorHttpRequest.getVisitorBindRiskTag(visitorId)
            },
            {
                val tags = it?.data!!
                // Tags are published when any risk tag exists or when no severe questionnaire
                // exists. For example, empty riskTags with existSevereQuestionnaire true skips
                // visitorBindRiskTagData and goes to the match check below.
                if (!tags.riskTags.isNullOrEmpty() || !tags.existSevereQuestionnaire) {
                    visitorBindRiskTagData.value = tags
                } else {
                    // Nested inside the success callback, so the MATCHING status query runs only
                    // after the tag query has succeeded; its failures use the same error LiveData.
                    launchWithToashLoadingDialog(
                        { VisitorHttpRequest.getExamPagerStatus("MATCHING") },
                        { status -> matchPagerStatus.value = status?.data!! },
                        doOnError = { code, e -> getVisitorGetRiskError().value = e.message },
                        doOnCompletion = {},
                        isShowLoading = false
                    )
                }
            },
            doOnError = { code, e ->
                getVisitorGetRiskError().value = e.message
            },
            doOnCompletion = {},
            isShowLoading = false
        )
    }

    /**
     * 检查用户风险等级是否满足场景要求
     * @param scene 风险场景
     * @param onlyNotify 风险检查不通过时是否只提示
     */
    fun checkVisitorRisk(scene: RiskSceneEnum, onlyNotify: Boolean? = null) {
        launchWithToashLoadingDialog(
            {
                VisitorHttpRequest.checkRiskScene(scene)
            },
            {
                // A null body publishes nothing. onlyNotify is passed through unchanged, null by
                // default, so the observer decides whether a failed check only shows a prompt.
                it?.let { body ->
                    getVisitorCheckRiskResult().value = Pair(onlyNotify, body.data!!)
                }
            },
            doOnError = { code, e ->
                getVisitorGetRiskError().value = e.message
            },
            doOnCompletion = {},
            isShowLoading = false
        )
    }
}
