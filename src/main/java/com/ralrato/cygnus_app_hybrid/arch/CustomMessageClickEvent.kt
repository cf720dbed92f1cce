/*
 * Turns a tap on a custom chat message into an action: handleCustomMessage checks for a tip first,
 * then branches on the message type and, for system and schedule messages, on their action. Each
 * action does one of three things: it navigates through ARouter or the web-page helper, runs a
 * request through BaseViewModel's launch helpers, or posts to one of the public LiveData fields so
 * an observing screen can show a dialog or start a flow. Several branches compare the group id
 * stored by setGroupId with the assistant group id to pick a source tag, a report enum or a scene
 * code, so it should be set before taps are handled. joinVideoRoom, stopConsulting and
 * getScheduleDetailById are public entry points that the tap dispatch never calls itself.
 */
package com.ralrato.cygnus_app_hybrid.arch

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import cn.renlator.base.network.exception.LocalException
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.cache.LoginInfoCache

import com.alibaba.android.arouter.launcher.ARouter
import com.renlator.timkit.bean.CustomMsgType
import com.renlator.timkit.bean.RenlatorConsultantBiz
import com.renlator.timkit.bean.RenlatorCustomMessageBizBean
import com.renlator.timkit.bean.RenlatorCustomMessageBizTip
import com.renlator.timkit.bean.RenlatorScheduleAction
import com.renlator.timkit.bean.RenlatorScheduleBiz
import com.renlator.timkit.bean.RenlatorSystemAction
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.ConsultTargetModel
import com.ralrato.baselib.model.ScheduleItemModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.CalendarReminderUtils
import com.ralrato.baselib.utils.NetUtils
import com.ralrato.baselib.utils.PermissionHelper
import com.ralrato.baselib.utils.RouterParametersConstant
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.body.VisitorSendMsgBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.VisitorRiskModel
import com.ralrato.cygnus_app_hybrid.sensordata.SensorDataHelper
import com.ralrato.cygnus_app_hybrid.utils.PersonalPhysicalConstant
import com.ralrato.cygnus_app_hybrid.utils.RegisterFlowManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorNavigationUtils
import com.ralrato.rtc.trtc_manager.TRTCVideoEntry
import com.ralrato.tell.utils.ext.finishActivitySaveHome

import java.util.TimeZone

/**
 * @Description 自定义消息点击事件
 */
class CustomMessageClickEvent : BaseViewModel() {


    // 当前的groupId用于在某些判断handler中过滤
    private var mCurrentGroupId: String? = null

    /**
     * Receives a message's own tip whenever it carries one; posting the tip replaces every
     * type-specific action for that tap.
     */
    val tipDialog = MutableLiveData<RenlatorCustomMessageBizTip>()
    /**
     * Set only from acceptScheduleInvite's failure path, for two specific local error codes, each
     * with its own fixed title and text.
     */
    val buyPlanDialog = MutableLiveData<RenlatorCustomMessageBizTip>()
    /**
     * Carries the riskEscalationId read from a RISK_ALERT URL, or an empty string when the URL has
     * no such parameter.
     */
    val stopConsultingDialog = MutableLiveData<String>()
    /**
     * Receives the schedule id once acceptScheduleJoin succeeds; it is set with setValue rather
     * than postValue, unlike the tap-driven fields.
     */
    val acceptSuccess = MutableLiveData<String>()

    //申请内容授权提示
    val askAuthorization = MutableLiveData<Any>()

    //重试AI画作跳转
    val retryAIPaint = MutableLiveData<String>()
    /**
     * Posted with the eventId query parameter of a JOIN_VIDEO URL, or an empty string when that
     * parameter is absent.
     */
    val joinVideoChat = MutableLiveData<String>()

    companion object {

        private const val TAG = "CustomMessageClickEvent"
    }

    /**
     * Until this is called the stored id is null, and every assistant-group comparison uses
     * whatever value is current at tap time.
     */
    fun setGroupId(groupId: String) {
        this.mCurrentGroupId = groupId
    }


    /**
     * A non-null tipEvent wins over the message type: only the tip is posted, even for system or
     * schedule messages.
     */
    fun handleCustomMessage(message: RenlatorCustomMessageBizBean) {

        if (message.tipEvent != null) {
            tipDialog.postValue(message.tipEvent)
            return
        }

        // SHARE_MSG and EXAM_MSG both open webUrl directly, while RISK_MSG and unlisted types are
        // only logged.
        when (message.type) {
            CustomMsgType.SYSTEM_MSG -> {
                handleSystemMessage(message)
            }

            CustomMsgType.CONSULTANT_CARD_MSG -> {
                handleConsultantCardMessage(message.consultantInfo)
            }

            CustomMsgType.SHARE_MSG -> {
                startWebPageEvent(message.webUrl)
            }

            CustomMsgType.SCHEDULE_MSG -> {
                handleScheduleMessage(message.scheduleBiz)

            }

            CustomMsgType.RISK_MSG -> {
                Logger.e(TAG, "未知消息:RISK_MSG")
            }

            CustomMsgType.EXAM_MSG -> {
                startWebPageEvent(message.webUrl)
            }

            CustomMsgType.WEAK_MSG -> {
                handleWeakMessage(message)
            }

            else -> {
                Logger.e(TAG, "非法类型:${message.type}")
            }
        }

    }

    /**
     * Sends the stop request for the given id and deliberately ignores the response body.
     */
    fun stopConsulting(id: String?) {
        launchSimple({
            VisitorHttpRequest.stopConsulting(VisitorRiskModel(id))
        }, {
            //不要做任何处理
        }, true, true)
    }

    /**
     * Both branches open the same webUrl; seq 75 only adds a review-click sensor report before
     * navigating.
     */
    private fun handleWeakMessage(itemModel: RenlatorCustomMessageBizBean) {
        //这是评价的id 用于打点上报数据
        if (itemModel.seq == 75) {
            VisitorEventUploadManager.reportSensorData(
                "clickReviewThisCounselingVideoCall", null
            )
            startWebPageEvent(itemModel.webUrl)
        } else {
            startWebPageEvent(itemModel.webUrl)
        }
    }


    /**
     * A null or empty URL logs and toasts instead of navigating; any other string goes to
     * VisitorNavigationUtils with the application context.
     */
    private fun startWebPageEvent(webUrl: String?) {
        if (!webUrl.isNullOrEmpty()) {
            VisitorNavigationUtils.navigation(
                RenlatorApplication.renlatorApplication!!.getApplicationContext(), webUrl
            )
        } else {
            Logger.e(TAG, "未知操作: startWebPageEvent")
            ToastUtils.showShort("不支持的 webUrl 格式")
        }
    }

    private fun handleConsultantCardMessage(consultantInfo: RenlatorConsultantBiz?) {
        // The sourcePage extra is a fixed label when the current group is the assistant group and
        // empty otherwise; the id extra is null when consultantInfo is null.
        val groupId =
            if (mCurrentGroupId == VisitorCacheUtils.getAssistantGroupId()) "房间内助理发送的咨询师卡片" else ""
        ARouter.getInstance().build("/visitor/consultantdetailactivity")
            .withString("id", consultantInfo?.id)
            .withString("match_consult", "1")
            .withString("sourcePage", groupId)
            .navigation()
    }

    private fun handleScheduleMessage(scheduleBiz: RenlatorScheduleBiz?) {
        // A null scheduleBiz falls into else and is only logged, while a missing eventId is sent
        // to the request as an empty string.
        when (scheduleBiz?.action) {
            RenlatorScheduleAction.ACCEPT_SCHEDULE -> {
                acceptScheduleInvite(scheduleBiz?.eventId ?: "")
            }

            RenlatorScheduleAction.START_TEXT_SCHEDULE -> {
                startTextConsultation(scheduleBiz?.eventId ?: "")
            }

            RenlatorScheduleAction.END_TEXT_SCHEDULE -> {

                endTextConsultation(scheduleBiz?.eventId ?: "")

            }

            else -> {
                Logger.e(TAG, "未知操作: handleScheduleMessage")
            }
        }

    }


    private fun handleSystemMessage(itemModel: RenlatorCustomMessageBizBean) {
        val systemBiz = itemModel.systemBiz
        // A null systemBiz or an unlisted action falls back to opening webUrl, which toasts when
        // that URL is empty.
        when (systemBiz?.systemAction) {
            RenlatorSystemAction.JOIN_VIDEO -> {
                try {
                    //访客点击加入通话
                    val uri = Uri.parse(itemModel.webUrl)
                    var eventId = ""
                    var callId = ""
                    // Checking queryParameterNames first keeps the empty default when the key is
                    // missing; for an opaque URI such as mailto:x that call throws, which also
                    // ends in the toast.
                    if (uri.queryParameterNames.contains("eventId")) {
                        eventId = uri.getQueryParameter("eventId") ?: ""
                    }
                    if (uri.queryParameterNames.contains("callId")) {
                        callId = uri.getQueryParameter("callId") ?: ""
                    }

                    joinVideoChat.postValue(eventId)

                } catch (e: Exception) {
                    ToastUtils.showShort("加入通话失败，请联系客服")
                }
            }

            RenlatorSystemAction.CONSULT_PLAN -> {
                // The assistant group maps to ASSISTANT_ROOM, and any other group, including none
                // set, maps to CONSULTANT_ROOM; the plan list receives the enum's sourcePage
                // string.
                val sourcePage: SensorDataHelper.ViewPlanListEnum =
                    if (mCurrentGroupId == VisitorCacheUtils.getAssistantGroupId()) {
                        SensorDataHelper.ViewPlanListEnum.ASSISTANT_ROOM
                    } else {
                        SensorDataHelper.ViewPlanListEnum.CONSULTANT_ROOM
                    }
                ARouter.getInstance().build("/visitor/recommendconsultingplanlistactivity")
                    .withString("sourcePage", sourcePage.sourcePage)
                    .navigation()
            }

            RenlatorSystemAction.CHOOSE_CONSULTANT -> {
                // The match-report event is sent only when a questionnaire history exists, but
                // navigation to the chooser happens either way.
                if (VisitorCacheUtils.getExistsQuestionnaireHistory()) {
                    if (mCurrentGroupId == VisitorCacheUtils.getAssistantGroupId()) {
                        SensorDataHelper.reportViewMatchReport(SensorDataHelper.ViewMatchReportEnum.ASSISTANT_ROOM)
                    } else {
                        SensorDataHelper.reportViewMatchReport(SensorDataHelper.ViewMatchReportEnum.CONSULTANT_ROOM)
                    }

                }
                ARouter.getInstance().build("/visitor/chooseconsultantactivity")
                    .withString("match_consult", "1").navigation()
            }

            RenlatorSystemAction.PRIVACY_SETTING -> {
                ARouter.getInstance().build("/visitor/messagehistoryopenactivity").navigation()
            }

            RenlatorSystemAction.PERSONAL_REPORT -> {
                getPhysicalReport()
            }

            RenlatorSystemAction.CONSULT_TARGET -> {
                // Looks up the target for the cached visitor's id rather than for anything carried
                // in the message.
                getConsultTarget(CacheUtil.get().id)
            }

            RenlatorSystemAction.CONSULT_TAB -> {
                // Asks the home screen over the event bus to switch to tab 2, then closes
                // activities back to home.
                LiveEventBus.get<Int>("visitor_home_change_tab").post(2)
                finishActivitySaveHome()
            }

            RenlatorSystemAction.CHANGE_CONSULTANT -> {
                ARouter.getInstance().build("/common/RenlatorCommonWebView")
                    .withString("data", VisitorConstant.getConsultantReplacePage()).navigation()
            }

            RenlatorSystemAction.SHARE_REPORT_2_ASSISTANT -> {
                // The current group id doubles as the scene code; before setGroupId it is sent as
                // an empty string.
                visitorSendMsg(mCurrentGroupId ?: "")
            }

            RenlatorSystemAction.RISK_ALERT -> {
                try {
                    // Same parse-and-extract pattern as JOIN_VIDEO, except a parse failure is only
                    // logged and no dialog is posted.
                    val uri = Uri.parse(itemModel.webUrl)
                    var riskEscalationId = ""
                    if (uri.queryParameterNames.contains("riskEscalationId")) {
                        riskEscalationId = uri.getQueryParameter("riskEscalationId") ?: ""
                    }

                    stopConsultingDialog.postValue(riskEscalationId)
                } catch (e: Exception) {
                    Logger.e(TAG, "无法解析 webUrl: RISK_ALERT")
                }
            }

            //申请内容授权
            RenlatorSystemAction.CONTENT_AUTHORIZATION -> {
                // The posted empty string is a placeholder; the event itself is the signal.
                askAuthorization.postValue("")
            }
            //重试AI画作
            RenlatorSystemAction.RETRY_AI_PAINT -> {
                try {
                    // A null or opaque webUrl is logged and nothing is posted, while a URL without
                    // sessionId posts an empty string.
                    val uri = Uri.parse(itemModel.webUrl)
                    var sessionId = ""
                    if (uri.queryParameterNames.contains("sessionId")) {
                        sessionId = uri.getQueryParameter("sessionId") ?: ""
                    }

                    retryAIPaint.postValue(sessionId)
                } catch (e: Exception) {
                    Logger.e(TAG, "无法解析 webUrl: RETRY_AI_PAINT")
                }
            }

            else -> {
                //不支持的类型
                startWebPageEvent(itemModel.webUrl)
            }
        }

    }

    /**
     * When no network is reported it toasts and returns without building anything; callId and
     * eventId are used exactly as passed.
     */
    fun joinVideoRoom(eventId: String, callId: String) {
        if (!NetUtils.isNetworkAvailable(
                RenlatorApplication.application!!.getApplicationContext()
            )
        ) {
            ToastUtils.showShort("无法连接到互联网，请检查网络设置")
            return
        }
        // Builds the video entry as a non-manager with preview on, using the cached user id and
        // TRTC token, with eventId as the final order item id.
        TRTCVideoEntry.Builder().setRoomManager(false).setCallId(callId)
            .setUserId(LoginInfoCache.getUserId()!!)
            .setRtcToken(LoginInfoCache.getTRTCToken()!!)
            .setNeedPreview(true).setFinalOrderItemId(eventId).build()
    }


    private fun getPhysicalReport() {
        launchSimple({
            VisitorHttpRequest.getPhysicalReport(
                CacheUtil.get().id
            )
        }, {
            // A null response body does nothing. Otherwise the click is tracked, then a generated
            // report opens in the common web view with from=systemMsg53 appended and no toolbar,
            // and a missing or ungenerated report starts the physical guide flow instead.
            it?.let {
                VisitorEventUploadManager.reportSensorData(
                    "clickUpdateReport", null
                )
                if (null != it.data && it.data?.isGenerate == true) {
                    ARouter.getInstance().build("/common/RenlatorCommonWebView")
                        .withString(
                            "data",
                            PersonalPhysicalConstant.physicalReportDetail + "&from=systemMsg53"
                        )
                        .withBoolean("need_show_toolbar", false)
                        .navigation()
                } else {
                    RegisterFlowManager.goToPhysicalGuideActivity("register", "")
                }
            }
        })

    }

    private fun getConsultTarget(
        visitorId: String,
    ) {
        launchSimple({
            VisitorHttpRequest.getConsultTarget(
                visitorId
            )
        }, { bodyEntity ->
            bodyEntity?.let {
                // A body without data still calls goToConsultTarget with null so the user sees a
                // toast; only a null body is silently dropped.
                it.data?.let {
                    goToConsultTarget(it)
                } ?: kotlin.run {
                    goToConsultTarget(null)
                }
            }
        }, isShowLoading = true)
    }


    private fun goToConsultTarget(data: ConsultTargetModel?) {
        // Null data means the target was cleared, so a long toast replaces navigation.
        if (data == null) {
            ToastUtils.showLong("咨询目标已清空")
            return
        }
        ARouter.getInstance().build("/visitor/VIEWCONSULTTARGETACTIVITY")
            .withString("id", data?.id).navigation()
    }


    /**
     * Shares the examination report into the given scene with error display off; success has no
     * visible effect.
     */
    private fun visitorSendMsg(senceCode: String) {
        launchSimple({
            VisitorHttpRequest.visitorSendMsg(
                VisitorSendMsgBody(CacheUtil.get().id, senceCode, null, "", "EXAMINATION_REPORT_SHARE")
            )
        }, {
            //它不需要显示发送success
        }, isShowLoading = true, isShowError = false)
    }

    /**
     * The success block is empty, so the only visible feedback comes from the base class's loading
     * and error display.
     */
    private fun startTextConsultation(scheduleId: String) {
        launchSimple({
            VisitorHttpRequest.startTextConsultation(scheduleId)
        }, {}, isShowLoading = true, isShowError = true)
    }

    /**
     * Mirrors startTextConsultation with the end request; any result is left to the base class's
     * loading and error handling.
     */
    private fun endTextConsultation(scheduleId: String) {
        launchSimple({
            VisitorHttpRequest.endTextConsultation(scheduleId)
        }, {}, isShowLoading = true, isShowError = true)
    }

    /**
     * Loading and error display are turned off so this method's own failure block decides what the
     * user sees; on success the acceptance is reported and acceptSuccess gets the id.
     */
    private fun acceptScheduleInvite(scheduleId: String) {
        launchWithToashLoadingDialog({
            VisitorHttpRequest.acceptScheduleJoin(scheduleId)
        }, {
            it?.let {
                VisitorEventUploadManager.reportAcceptSystemMsg(scheduleId)
                acceptSuccess.setValue(scheduleId)
            }
        }, { throwable ->
            if (throwable is LocalException) {
                when (throwable.code) {
                    2000001 -> {
                        buyPlanDialog.value = RenlatorCustomMessageBizTip(
                            "购买新方案",
                            "当前无可使用的实时通话。请在购买新方案后确认预约。"
                        )
                    }

                    2000004 -> {
                        buyPlanDialog.value = RenlatorCustomMessageBizTip(
                            "购买新方案",
                            "当前无可使用的实时文字交流。请在购买新方案后确认预约。"
                        )
                    }
                    else -> {
                        ToastUtils.showShort(throwable.msg)
                    }
                }
            }
        }, {}, isShowLoading = false, isShowError = false)
    }


    /**
     * 查询日程详情
     */
    fun getScheduleDetailById(scheduleId: String) {
        // Sends the device's default time zone id, for example "Asia/Shanghai", with the schedule
        // id; only a response with data goes on to the calendar step.
        launchSimple({
            VisitorHttpRequest.getScheduleDetailById(
                scheduleId, TimeZone.getDefault().id
            )
        }, {
            if (null != it && null != it.data) {
                acceptScheduleSuccess(it.data!!)
            }
        }, isShowLoading = true, isShowError = false)
    }


    private fun acceptScheduleSuccess(scheduleItemModel: ScheduleItemModel) {
        // The calendar event is added only in onGranted, and a denial does nothing.
        PermissionHelper.requestPermission(
            4,
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    // Text-reserve schedules get the text-chat suffix and every other type gets
                    // the call suffix, placed after the target user's name for the current group.
                    val format =
                        if (scheduleItemModel.scheduleEventType == RouterParametersConstant.ScheduleEventType.REALTIME_TEXT_RESERVE) {
                            "的实时文字交流"
                        } else {
                            "的通话"
                        }
                    // Missing start or end times fall back to 0L, which is the epoch in
                    // milliseconds.
                    CalendarReminderUtils.addCalendarEvent(
                        RenlatorApplication.application?.applicationContext,
                        "与咨询师" + CacheUtil.get().getTargetUserName(
                            mCurrentGroupId
                        ) + "在 Renlator 阁楼" + format,
                        scheduleItemModel.comment,
                        scheduleItemModel.startTime ?: 0L,
                        scheduleItemModel.endTime ?: 0L,
                        5
                    )
                }

                override fun onDenied() {
                }
            })
    }

}
