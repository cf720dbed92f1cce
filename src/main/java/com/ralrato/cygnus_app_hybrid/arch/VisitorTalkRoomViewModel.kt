/*
 * Backs the visitor's chat room screen by loading data about the chat partner and the
 * consultation, and exposing each result through its own LiveData. getTargetUserInfo chooses an
 * endpoint by the partner's role in the group and hands the profile to refreshAssistantInfo or
 * refreshConsultantInfo. Both stamp the role, write the profile into CacheUtil under the group ID,
 * and publish it. For consultant data fetched successfully, checkOnlineStatus then runs. An IM
 * connection listener is added in init and removed in onCleared, and it turns connection state
 * into a tip text.
 */
package com.ralrato.cygnus_app_hybrid.arch

import android.util.Log

import androidx.lifecycle.MutableLiveData

import cn.renlator.apm.APMUtils
import cn.renlator.base.network.model.BaseResponseBody

import com.renlator.timkit.TIMConnectManager
import com.renlator.timkit.callback.OnConnectStatusChangeListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.OnlineStatusModel
import com.ralrato.baselib.model.ScheduleItemModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.RoleType
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.AssistantMenuModel
import com.ralrato.cygnus_app_hybrid.model.PlanSituationModel
import com.ralrato.cygnus_app_hybrid.model.TodoModel

class VisitorTalkRoomViewModel : BaseViewModel() {
    val planSituation: MutableLiveData<PlanSituationModel> = MutableLiveData()
    val scheduleDetail: MutableLiveData<ScheduleItemModel> = MutableLiveData()
    val todoData: MutableLiveData<TodoModel> = MutableLiveData()
    /**
     * Set to an empty string while connecting or after a successful connection, and to a reconnect
     * prompt when the connection fails.
     */
    val networkErrorTip: MutableLiveData<String> = MutableLiveData()

    var consultInfo = MutableLiveData<ConsultDetailModel>()

    var onlineStatus = MutableLiveData<OnlineStatusModel>()
    var callAssistantResult = MutableLiveData<Any>()


    var visitorStartConsultInfo = MutableLiveData<AssistantMenuModel>()

    /**
     * The callbacks assign with value rather than postValue, so they have to arrive on the main
     * thread.
     */
    val listener = object : OnConnectStatusChangeListener {
        override fun onConnecting() {
            networkErrorTip.value = ""
        }

        override fun onConnectSuccess() {
            networkErrorTip.value = ""
        }

        override fun onConnectFailed(code: Int, error: String?) {
            networkErrorTip.value = "重新连接"
        }
    }

    init {
        // Registering here means each instance gets connection updates from construction. The
        // manager keeps holding this ViewModel until onCleared removes the listener.
        TIMConnectManager.addConnectStatusChangeListener(listener)
    }

    fun checkOnlineStatus(groupID: String) {
        // No online-status request is made for the assistant's group.
        if (groupID == VisitorCacheUtils.assistantGroupId)
            return
        // The target ID is resolved from the group inside the request block. Data is published
        // only for a non-null response, and errors are ignored.
        launchWithToashLoadingDialog(
            request = {
                val toId = CacheUtil.get().getTargetId(groupID)
                VisitorHttpRequest.checkOnlineStatus(toId)
            },
            successBlock = {
                if (it != null) {
                    onlineStatus.value = it.data
                }
            },
            errorBlock = {},
            cancelCallback = {},
            false,
            false
        )
    }

    /**
     * 获取目标用户信息信息
     */
    fun getTargetUserInfo(groupID: String) {
        // For any role other than visitor, this returns without sending a request.
        if (!RoleType.thisIsVisitor()) return
        // The partner's role in this group picks the endpoint. Roles other than Assistant and
        // Consultant do nothing.
        val targetType = VisitorCacheUtils.getTargetRoleType(groupID)
        when (targetType) {
            //如果是小助手
            RoleType.Assistant -> {
                launchWithCache("get_virtual_assistant_info",
                    request = {
                        //从缓存中获取咨询者id
                        val visitorId = CacheUtil.get().id
                        VisitorHttpRequest.getVirtualAssistantInfo(visitorId)
                    },
                    successBlock = {
                        it?.data?.let { consultInfo ->
                            refreshAssistantInfo(consultInfo, groupID)
                        }
                        hideLoading()
                    },
                    errorBlock = {
                        if (it != null) {
                            // The error path receives a string and parses it as the same response
                            // body. If that gives data, the profile is still shown.
                            var consultInfo: ConsultDetailModel? = null
                            try {
                                // The TypeToken keeps the generic ConsultDetailModel type for
                                // Gson. A parse failure is reported and swallowed, which leaves
                                // consultInfo null so nothing is published.
                                consultInfo = Gson().fromJson<BaseResponseBody<ConsultDetailModel>>(
                                    it,
                                    object : TypeToken<BaseResponseBody<ConsultDetailModel>>() {}.type
                                )?.data
                            } catch (e: Exception) {
                                APMUtils.reportLowCustomException("json解析", e)
                            }
                            if (consultInfo != null) {
                                refreshAssistantInfo(consultInfo, groupID)
                            }
                        }
                        hideLoading()
                    }
                )
            }

            RoleType.Consultant -> {
                launchWithCache("get_consultant_info_by_visitor",
                    request = {
                        VisitorHttpRequest.getConsultantInfoByVisitor()
                    },
                    successBlock = {
                        it?.data?.let { consultInfo ->
                            refreshConsultantInfo(consultInfo, groupID, false)
                        }
                        hideLoading()
                    },
                    errorBlock = {
                        if (it != null) {
                            var consultInfo: ConsultDetailModel? = null
                            try {
                                consultInfo = Gson().fromJson<BaseResponseBody<ConsultDetailModel>>(
                                    it,
                                    object : TypeToken<BaseResponseBody<ConsultDetailModel>>() {}.type
                                )?.data
                            } catch (e: Exception) {
                                APMUtils.reportLowCustomException("json解析", e)
                            }
                            if (consultInfo != null) {
                                // isCache is true here, so the profile from the error path does
                                // not start an online-status check.
                                refreshConsultantInfo(consultInfo, groupID, isCache = true)
                            }
                        }
                        hideLoading()
                    }
                )
            }

            else -> {

            }
        }
    }

    /**
     * Stamps the role before the cache write, so the stored record carries the consultant role.
     * Online status is checked only when isCache is false.
     */
    private fun refreshConsultantInfo(
        consultInfo: ConsultDetailModel,
        groupID: String,
        isCache: Boolean
    ) {
        consultInfo.role = RoleType.Consultant.getType()
        CacheUtil.get().writeOtherUserInfo(groupID, consultInfo, true)
        if (!isCache) checkOnlineStatus(groupID)
        // The profile is published after the cache write, so observers that read CacheUtil see the
        // same record.
        this.consultInfo.value = consultInfo

    }

    /**
     * Works like refreshConsultantInfo with the assistant role, but never checks online status.
     */
    private fun refreshAssistantInfo(consultInfo: ConsultDetailModel, groupID: String) {
        consultInfo.role = RoleType.Assistant.getType()
        CacheUtil.get().writeOtherUserInfo(groupID, consultInfo, true)
        this@VisitorTalkRoomViewModel.consultInfo.value = consultInfo
    }

    /**
     * Fetches the menu for starting a consultation while a loading indicator shows. A null body
     * leaves the previous value in place.
     */
    fun getChooseConsultAndPlan() {
        launchSimple(
            request = {
                VisitorHttpRequest.getAssistantChatMenu()
            },
            sucBlock = {
                it?.let { body ->
                    this@VisitorTalkRoomViewModel.visitorStartConsultInfo.value = body.data
                }
            },
            isLoading = true,
            false
        )
    }

    /**
     * 获取咨询待办
     */
    fun getTodoList(groupID: String) {
        launchSimple(
            request = {
                val toId = CacheUtil.get().getTargetId(groupID)
                val fromId = CacheUtil.get().id
                VisitorHttpRequest.getTodoList(toId, fromId)
            },
            sucBlock = {
                if (it != null) {
                    todoData.value = it.data
                }
            },
            isLoading = true,
            false
        )
    }

    fun loadPlanSituation() {
        // Runs without a loading indicator. On success it publishes data even when that is null,
        // and on error it logs and posts null, so observers must handle null in both cases.
        launchSimple(
            request = {
                VisitorHttpRequest.getPlanSituationInfo()
            },
            sucBlock = {
                planSituation.value = it?.data

            },
            isLoading = false,
            false,
            errBlock = {
                Log.e("VisitorConsultTabVM", "getPlanSituation.error: $it")
                planSituation.postValue(null)
            }
        )
    }

    override fun onCleared() {
        // The listener is removed before super.onCleared so the connection manager stops calling
        // into this cleared ViewModel.
        TIMConnectManager.removeConnectStatusChangeListener(listener)
        super.onCleared()
    }
}
