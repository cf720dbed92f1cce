/*
 * Backs an AI consultant chat screen. Each public method starts one request through
 * VisitorHttpRequest, using launchSimple, launchWithCache or launchWithToashLoadingDialog, and
 * posts the result into the matching LiveData field for the UI to observe. The consultant info
 * loaded by getAIConsultantInfo is shared state: initAiConsultant reads its timUserId, so it does
 * nothing until aiInfo holds a value. Privacy consent is kept both in MMKV and on the server; the
 * local flag is posted first and the server's answer afterwards.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData

import cn.renlator.apm.APMUtils
import cn.renlator.base.network.model.BaseResponseBody
import cn.renlator.base.tools.Logger

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.cygnus_app_hybrid.body.AIShareFuncBody
import com.ralrato.cygnus_app_hybrid.body.SubmitAIFeedbackBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.BannerItemModel
import com.ralrato.cygnus_app_hybrid.model.ai.AIConsultantInfoModel
import com.ralrato.cygnus_app_hybrid.model.ai.AICreditHistory
import com.ralrato.cygnus_app_hybrid.model.ai.AICreditInfo
import com.ralrato.cygnus_app_hybrid.model.ai.AIPrivacyDialogDataModel
import com.ralrato.cygnus_app_hybrid.model.ai.AIShareImageInfo
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant

/**
 * AI 机器人相关 ViewModel
 */
class AIBotViewModel : BaseViewModel() {

    // AI 咨询师信息
    val aiInfo = MutableLiveData<AIConsultantInfoModel>()

    // 会话初始化完成
    val readyInfo = MutableLiveData<Any>()

    // AI 点数信息
    val creditInfo = MutableLiveData<AICreditInfo>()

    // AI 点数消耗历史
    val creditHistory = MutableLiveData<List<AICreditHistory>>()

    // AI 分享信息
    val shareFuncInfo = MutableLiveData<Pair<String, AIShareImageInfo>>()

    // AI 反馈选项
    val feedbackList = MutableLiveData<List<String>>()

    // AI 反馈提交成功
    val feedbackSuccess = MutableLiveData<Any>()

    // 是否已同意隐私协议
    val hasAgreePrivacy = MutableLiveData<Boolean>()

    // 隐私协议弹窗内容
    val privacyContent = MutableLiveData<AIPrivacyDialogDataModel?>()

    // AI 咨询是否通过风控
    val aiRiskModel = MutableLiveData<Boolean>()

    // ada场景广告
    val adaBanner = MutableLiveData<BannerItemModel?>()

    // 结束会话结果
    val stopSessionResult = MutableLiveData<String?>()

    // 显示初次收藏提示文案
    val showFirstCollectTips = MutableLiveData<Boolean>()


    // 获取AI咨询师信息，优先使用本地缓存
    fun getAIConsultantInfo() {

        // The request is tied to a cache key. The second callback gets the network response and
        // sets aiInfo only when data is non-null, so an empty reply leaves any value already in
        // aiInfo in place.
        launchWithCache<AIConsultantInfoModel>("get_ai_consultant_info", { VisitorHttpRequest.getAIConsultantInfo() }, {
            it?.data?.let { model -> aiInfo.value = model }
        }, {
            // The third callback gets the cached whole-response JSON string. It is parsed through
            // a TypeToken so that the generic BaseResponseBody<AIConsultantInfoModel> type is
            // kept.
            if (it != null) {
                var model: AIConsultantInfoModel? = null
                try {
                    model = Gson().fromJson<BaseResponseBody<AIConsultantInfoModel>>(
                        it,
                        object : TypeToken<BaseResponseBody<AIConsultantInfoModel>>() {}.type
                    )?.data
                } catch (e: Exception) {
                    // A parse error is reported and swallowed; model stays null and aiInfo is left
                    // unchanged.
                    APMUtils.reportLowCustomException("json解析", e)
                }
                model?.let { localModel -> aiInfo.value = localModel }
            }
        })
    }

    // 初始化adaConsult，开始会话
    fun initAiConsultant() {
        // A null or empty timUserId means getAIConsultantInfo has not yet produced a usable model,
        // so the method logs and returns without sending any request.
        if (aiInfo.value?.timUserId.isNullOrEmpty()) {
            Logger.e(TAG, "initAiConsultant :timUserId is null")
            return
        }

        launchSimple({ VisitorHttpRequest.initAiConsultant(aiInfo.value?.timUserId ?: "") }, {
            // readyInfo carries no payload; posting the empty string is itself the signal.
            readyInfo.postValue("")
        })
    }

    // 关闭会话
    fun stopSession(timUserId: String) {
        // The posted value is null when the response has no data.
        launchSimple({ VisitorHttpRequest.stopSession(timUserId) }, { it ->
            stopSessionResult.postValue(it?.data)
        }, singleRequest = true, canReRequest = true)
    }

    // 重新生成AI绘画
    fun reGenerateAiPaint(sessionId: String) {
        launchSimple({ VisitorHttpRequest.reGenerateAiPaint(sessionId) }, { }, singleRequest = true, canReRequest = true)
    }

    // 获取AI点数信息
    fun getUserAICreditInfo() {
        launchSimple({ VisitorHttpRequest.getUserAICreditInfo() }, {
            creditInfo.postValue(it?.data)
        })
    }

    // 获取消耗历史
    fun getAICreditsHistory() {
        launchSimple({ VisitorHttpRequest.getUserAICreditHistory() }, {
            // A missing list becomes an empty list, so observers of creditHistory never receive
            // null from this call.
            creditHistory.postValue(it?.data ?: arrayListOf())
        })
    }

    // 获取AI分享信息
    fun shareFuncInfo(body: AIShareFuncBody) {
        // The platform from the request body is paired with the result, so the observer knows
        // which share target the image info is for. Nothing is posted when data is null.
        launchSimple({ VisitorHttpRequest.shareAIFunc(body) }, { resp -> resp?.data?.let { shareFuncInfo.postValue(Pair(body.platform, it)) } }, canReRequest = true)
    }

    //获取反馈选项
    fun getAIFeedbackSetting(timUserId: String) {
        launchSimple({ VisitorHttpRequest.getAIFeedbackSetting(timUserId) }, { it?.data?.let { feedbackList.postValue(it) } }, canReRequest = false)
    }

    // 提交反馈
    fun submitAIFeedback(body: SubmitAIFeedbackBody) {
        launchSimple({ VisitorHttpRequest.submitAIFeedback(body) }, { feedbackSuccess.postValue("") }, canReRequest = true)
    }

    // AI 咨询隐私协议状态查询
    fun getAIAgreePrivacy() {
        // The stored local flag is posted at once, before the server answer arrives. A second post
        // follows from the request below.
        if (MMKVUtils.getAIPrivacyStatus()) {
            hasAgreePrivacy.postValue(true)  // 先用本地状态更新再请求
        } else {
            hasAgreePrivacy.postValue(false)
        }
        // 调用接口更新
        launchSimple({ VisitorHttpRequest.getAIAgreePrivacy() }, {
            // Null data counts as not agreed. Only a non-null answer writes to MMKV, and it only
            // ever writes true, so a false from the server does not clear a stored agreement.
            if (it?.data == null) {
                hasAgreePrivacy.postValue(false)
            } else {
                hasAgreePrivacy.postValue(true)
                MMKVUtils.setAIPrivacyStatus(true)
            }
        }, canReRequest = false)
    }

    // AI 咨询同意隐私协议
    fun postAIAgreePrivacy() {
        launchSimple({ VisitorHttpRequest.postAIAgreePrivacy() }, { handlePrivacyAgreeResult(it) }, canReRequest = false)
    }

    // 获取AI咨询隐私协议弹窗内容
    fun getAIConsultPrivacyDialog() {
        // The error callback posts null, so privacyContent receives a value on both success and
        // failure. isShowToast is false, so no toast is requested.
        launchWithToashLoadingDialog({ VisitorHttpRequest.getAIConsultPrivacyDialog(VisitorConstant.getAIPrivacyContent()) }, {
            privacyContent.postValue(it?.data)
        }, { _, _ ->
            privacyContent.postValue(null)
        }, {
        }, isShowToast = false, cancelable = false)
    }


    // AI 咨询风控
    fun checkAIRisk(scene: RiskSceneEnum) {

        launchWithToashLoadingDialog({ VisitorHttpRequest.checkRiskScene(scene) }, {
            // Only an explicit isPass of true passes. Missing data, a null isPass or a failed
            // request all post false.
            if (it?.data?.isPass == true) {
                aiRiskModel.postValue(true)
            } else {
                aiRiskModel.postValue(false)
            }
        }, { _, _ ->
            aiRiskModel.postValue(false)
        }, {
        }, cancelable = false)
    }

    // 获取ada场景广告
    fun getAdaSceneBanner() {

        launchSimple({ VisitorHttpRequest.getAdaSceneBanner() }, {
            adaBanner.postValue(it?.data)
        }, canReRequest = false)
    }

    // 收藏聊天消息
    fun collectMessage(msg: TUIMessageBean) {

        // The result goes to a three-argument collectMessage taking this view model, the message
        // and the response. It is a different overload, not a recursive call to this method.
        launchSimple({ VisitorHttpRequest.collectMessage(msg.id) }, { collectMessage(this, msg, it) }, singleRequest = true, canReRequest = true)
    }

    // 取消收藏聊天消息
    fun cancelCollectMessage(msg: TUIMessageBean) {

        // The response goes to a two-argument cancelCollectMessage overload, not back into this
        // method.
        launchSimple({ VisitorHttpRequest.cancelCollectMessage(msg.id) }, { cancelCollectMessage(msg, it) }, singleRequest = true, canReRequest = true)
    }
}
