/*
 * Drives a visitor chat room on top of a base talk-room fragment by turning emissions from
 * activity-scoped view models into top banners in the chat view, dialogs, calendar entries and
 * page navigation. onViewCreated stores a room flag, creates the tip dialog and attaches the room
 * observers, while initData and initEvent wire custom-message clicks and authorization flows.
 * onResume asks the view model for fresh data each time the screen returns, and the results come
 * back through the observed LiveData. When the other party's role is Consultant, the plan
 * situation and the "afterPlanMsgNum" group attribute decide whether a remaining-message banner is
 * shown; a group attribute listener is subscribed in onStart and removed in onStop. Each banner is
 * kept in a nullable field, built on first need, and removed from the notification list before it
 * is added again.
 */
package com.ralrato.cygnus_app_hybrid.visitor.chat

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.renlator.base.tools.cache.LoginInfoCache
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.renlator.timkit.TIMConnectManager
import com.renlator.timkit.TIMGroupManager
import com.renlator.timkit.callback.OnGroupStatusChangeListener
import com.renlator.timkit.callback.TIMCallback
import com.renlator.timkit.renlator.room.visitor.VisitorTalkRoomBaseFragment
import com.renlator.timkit.ui.event.IVisitorInputExtUIEvent
import com.renlator.timkit.ui.event.UpdatePersonInfoEvent
import com.renlator.timkit.ui.event.VisitorRTCall
import com.renlator.timkit.ui.event.VisitorSendRenlatorFaces
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrato.baselib.BaseApplication
import com.ralrato.baselib.constant.ViewModelAction
import com.ralrato.baselib.dialog.BaseTipDialog
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.CalendarReminderUtils
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.baselib.utils.PermissionHelper
import com.ralrato.baselib.utils.RoleType
import com.ralrato.baselib.utils.RouterParametersConstant
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.baselib.widget.NotificationListView.RoomTopNotification
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ContentAuthorizationViewModel
import com.ralrato.cygnus_app_hybrid.arch.CustomMessageClickEvent
import com.ralrato.cygnus_app_hybrid.arch.VisitorTalkRoomViewModel
import com.ralrato.cygnus_app_hybrid.model.AssistantMenuModel
import com.ralrato.cygnus_app_hybrid.model.PlanSituationEnum
import com.ralrato.cygnus_app_hybrid.ui.dialog.ContentAuthorizationDialog
import com.ralrato.cygnus_app_hybrid.ui.widget.GuideServiceView
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorSensorDataConstant
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class VisitorTalkRoomFragment : VisitorTalkRoomBaseFragment() {

    /**
     * Banner for the remaining-message count after a plan expires. checkAfterPlanMsgNum builds it
     * once and reuses it, rewriting only its title text on later calls.
     */
    var roomTopNotification: RoomTopNotification? = null
    /**
     * Inflated view behind roomTopNotification, kept so the count text can be changed without
     * inflating it again.
     */
    var planFinishMsgNumNotificationView: View? = null

    var todoRoomTopNotification: RoomTopNotification? = null
    /**
     * Created only in the assistant group room, on the first visitorStartConsultInfo emission.
     * showGuideServiceLayout checks isInitialized before use.
     */
    private lateinit var guideServiceView: GuideServiceView
    /**
     * One tip dialog reused for every tipDialog emission. It stays null until initDialog runs, so
     * onTipDialog does nothing before that.
     */
    private var mBaseTipDialog: BaseTipDialog? = null
    /**
     * Lazily resolved with requireActivity(), so the first access must happen while the fragment
     * is attached. The host activity and every fragment asking for the same class share one
     * instance.
     */
    private val mTalkRoomViewModel: VisitorTalkRoomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VisitorTalkRoomViewModel::class.java)
    }
    val mCustomMessageClickEvent: CustomMessageClickEvent by lazy {
        ViewModelProvider(requireActivity()).get(CustomMessageClickEvent::class.java)
    }
    private val mContentAuthorizationViewModel: ContentAuthorizationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ContentAuthorizationViewModel::class.java)
    }

    /**
     * Network error banner and its view, built on the first non-empty error string and reused
     * afterwards.
     */
    var networkErrorNotification: RoomTopNotification? = null
    var networkErrorView: View? = null

    /**
     * The room flag is written and the tip dialog exists before any observer is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTalkRoomConfig()
        initDialog()
        subscribeOnTalkRoomFragment()
    }

    private fun updateTalkRoomConfig() {
        // Only the consultant group room sets this flag in the default MMKV store. Nothing here
        // clears it.
        if (groupId == VisitorCacheUtils.consultantGroupId) {
            val mmkv = MMKV.defaultMMKV()
            mmkv.encode("go_consult_room", true)
        }
    }

    /**
     * Re-requests target info and consult/plan data on every resume; the answers arrive through
     * the observers set up in subscribeOnTalkRoomFragment.
     */
    override fun onResume() {
        super.onResume()
        mTalkRoomViewModel.getTargetUserInfo(groupId)
        mTalkRoomViewModel.getChooseConsultAndPlan()
        // The role comes from the cached target id of this group. The plan situation is loaded
        // only for consultant rooms, matching the observer registered in onlyForConsultant.
        if (RoleType.Consultant.type == RoleType.getRoleType(CacheUtil.get().getTargetId(groupId))) {
            mTalkRoomViewModel.loadPlanSituation()
        }
    }

    private fun initDialog() {
        mBaseTipDialog = BaseTipDialog(requireContext())
    }

    /**
     * A null title or content is shown as an empty string.
     */
    private fun onTipDialog(title: String?, content: String?) {
        mBaseTipDialog?.setInfo(title ?: "", content ?: "")
        mBaseTipDialog?.show()
    }

    private fun subscribeOnTalkRoomFragment() {
        // These observers use the activity as lifecycle owner, so they stay active for the
        // activity's lifetime, not the fragment view's.
        mTalkRoomViewModel.networkErrorTip.observe(requireActivity()) { s ->
            showNetworkErrorNotification(s)
        }
        // Only what values 0 to 11 are handled. Each is shifted up by one before lookup, so what =
        // 0 looks up action 1. Only the show and hide loading actions change the UI; the message
        // and toast actions are only logged.
        mTalkRoomViewModel.viewCallBack.observe(requireActivity()) { message ->
            if (message.what >= 0 && message.what <= 11) {
                val action = ViewModelAction.getAction(message.what + 1)
                when (action) {
                    ViewModelAction.ACTION_SHOW_LOADING -> {
                        Log.d("zhangsan", "ACTION_SHOW_LOADING, showLoading...")
                        showLoading()
                    }
                    ViewModelAction.ACTION_SHOW_LOADING_WITH_MSG -> Log.d("zhangsan", "ACTION_SHOW_LOADING_WITH_MSG, showLoadingWithMsg=${message.obj?.toString()}")
                    ViewModelAction.ACTION_HIDE_LOADING -> {
                        Log.d("zhangsan", "ACTION_HIDE_LOADING, hideLoading...")
                        hideLoading()
                    }
                    ViewModelAction.ACTION_TOAST_SHORT -> Log.d("zhangsan", "ACTION_TOAST_SHORT, showShort=${message.obj?.toString()}")
                    ViewModelAction.ACTION_TOAST_LONG -> Log.d("zhangsan", "ACTION_TOAST_LONG, showLong=${message.obj?.toString()}")
                    else -> Log.d("zhangsan", "ACTION_UNKNOWN, what=${message.what}")
                }
            }
        }

        mTalkRoomViewModel.consultInfo.observe(requireActivity()) {
            updateInputExts(it.role)
            (activity as VisitorTalkRoomActivity).updateTitleBar(it)

            checkTodoList()
        }

        mTalkRoomViewModel.visitorStartConsultInfo.observe(requireActivity()) {
            showGuideServiceLayout(it)
        }

        // After an assistant call result, target info is fetched again so the room reflects the
        // new state.
        mTalkRoomViewModel.callAssistantResult.observe(requireActivity()) {
            mTalkRoomViewModel.getTargetUserInfo(groupId)
        }

        //日程详情
        mTalkRoomViewModel.scheduleDetail.observe(requireActivity()) { it ->
            val match: String = if (it.scheduleEventType == RouterParametersConstant.ScheduleEventType.REALTIME_TEXT_RESERVE) {
                "的实时文字交流"
            } else {
                "的通话"
            }
            // The title is built from the consultant's cached name plus a suffix chosen by event
            // type: realtime text reserve gets the text-exchange wording, and any other type gets
            // the call wording. A missing start or end time becomes 0.
            CalendarReminderUtils.addCalendarEvent(
                requireContext(),
                "与咨询师" + CacheUtil.get().getTargetUserName(groupId) + "在 Renlator 阁楼" + match,
                it.comment,
                it.startTime ?: 0,
                it.endTime ?: 0,
                5
            )
        }

        // When everything is done, true is stored under the key made of the own id followed by the
        // target id, e.g. "u1" + "c9" = "u1c9". checkTodoList then sees that flag and removes the
        // banner.
        mTalkRoomViewModel.todoData.observe(requireActivity()) {
            if (it.allDone) {
                MMKVUtils.writeTodoList(CacheUtil.get().id + CacheUtil.get().getTargetId(groupId), true)

                checkTodoList()
            } else {
                // The old copy is removed before the addView below, so repeated emissions do not
                // stack the same banner.
                todoRoomTopNotification?.let {
                    chatView.notificationListView.removeView(it)
                }
                if (todoRoomTopNotification == null) {
                    val view: View = LayoutInflater.from(requireContext())
                        .inflate(R.layout.renlator_notice_layout, chatView.noticeLayout, false)

                    view.findViewById<TextView>(R.id.tv_notice_content).text = getString(R.string.todo_something)
                    view.findViewById<View>(R.id.notice_layout).setOnClickListener {
                        if (!MMKVUtils.getTodoList(CacheUtil.get().id + CacheUtil.get().getTargetId(groupId))) {
                            VisitorEventUploadManager.reportNotificationSensorData(
                                VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_6,
                                VisitorSensorDataConstant.NotificationPosition.NotificationPosition_3,
                                true
                            )
                            ARouter.getInstance().build("/visitor/todoactivity")
                                .withInt("TYPE", 1)
                                .navigation()
                        }
                    }

                    todoRoomTopNotification = RoomTopNotification(2, view, ViewGroup.LayoutParams(-1, -1)) {
                        VisitorEventUploadManager.reportNotificationShowSensorData(VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_6, VisitorSensorDataConstant.NotificationPosition.NotificationPosition_3)
                    }
                }
                // The non-null assertion holds because the field is set just above whenever it was
                // null.
                chatView.notificationListView.addView(todoRoomTopNotification!!)
            }
        }

        // Consultant-only observers are chosen once, from the cached role at subscription time.
        if (RoleType.Consultant.type == RoleType.getRoleType(CacheUtil.get().getTargetId(groupId))) {
            onlyForConsultant()
        }

        // Owned by this fragment. Any person info update triggers another target info fetch.
        LiveEventBus.get(UpdatePersonInfoEvent::class.java).observe(this) {
            mTalkRoomViewModel.getTargetUserInfo(groupId)
        }
    }

    private fun onlyForConsultant() {
        // Any situation other than Expired, including a null value, calls
        // checkAfterPlanMsgNum(null), which only removes the banner. Expired reads the group
        // attribute before deciding.
        mTalkRoomViewModel.planSituation.observe(requireActivity()) {
            if (!it?.planSituationEnum.equals(PlanSituationEnum.Expired.value)) {
                checkAfterPlanMsgNum(null)
            } else {
                TIMGroupManager.getGroupInfoAttr(
                    groupId,
                    arrayListOf("afterPlanMsgNum"),
                    object : TIMCallback<Map<String, String>?> {
                        override fun onSuccess(p0: Map<String, String>?) {
                            val contains = p0?.containsKey("afterPlanMsgNum")
                            if (contains == true) {
                                checkAfterPlanMsgNum(p0)
                            } else {
                                // 群属性未设置时按 20 条处理
                                val map = mapOf("afterPlanMsgNum" to "20")
                                checkAfterPlanMsgNum(map)
                            }
                        }

                        // A failed read changes nothing, so the banner stays as it was.
                        override fun onError(p0: Int, p1: String?) {
                        }
                    }
                )
            }
        }

        //订阅群属性变化
        TIMGroupManager.subscribeGroupInfoChange(groupStatusChangeListener)
    }

    /**
     * Lazy, so subscribe and unsubscribe always receive the same listener instance.
     */
    private val groupStatusChangeListener: OnGroupStatusChangeListener by lazy {
        object : OnGroupStatusChangeListener() {
            /**
             * The groupID argument is not used; this room's groupId is read again. Unlike the
             * expired path, a missing key is passed through as is, which only removes the banner.
             */
            override fun onGroupAttributeChanged(groupID: String, groupAttributeMap: Map<String, String>?) {
                super.onGroupAttributeChanged(groupID, groupAttributeMap)
                TIMGroupManager.getGroupInfoAttr(
                    groupId,
                    arrayListOf("afterPlanMsgNum"),
                    object : TIMCallback<Map<String, String>?> {
                        override fun onSuccess(p0: Map<String, String>?) {
                            checkAfterPlanMsgNum(p0)
                        }

                        override fun onError(p0: Int, p1: String?) {
                        }
                    }
                )
            }
        }
    }

    private fun updateInputExts(role: String?) {
        // Only the assistant role disables the plugins. No path here enables them again.
        if (role == RoleType.Assistant.type) {
            disableInputExtCustomPlugins()
        }
    }

    //咨询师房间检查待办事项
    private fun checkTodoList() {
        if (RoleType.Consultant.type == RoleType.getRoleType(CacheUtil.get().getTargetId(groupId))) {
            if (MMKVUtils.getTodoList(CacheUtil.get().id + CacheUtil.get().getTargetId(groupId))) {
                todoRoomTopNotification?.let {
                    chatView.notificationListView.removeView(it)
                }
            } else {
                mTalkRoomViewModel.getTodoList(groupId)
            }
        }
    }

    private fun showGuideServiceLayout(model: AssistantMenuModel) {
        // Only the assistant group room shows the guide. The view is built and handed to
        // customizeBottomNoticeLayout once, then refreshed with each new model.
        if (groupId != VisitorCacheUtils.assistantGroupId) {
            return
        }
        if (!::guideServiceView.isInitialized) {
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            guideServiceView = GuideServiceView(requireContext())
            guideServiceView.layoutParams = params
            Log.d("zhangsan", "ready to load guideServiceView=$guideServiceView")

            customizeBottomNoticeLayout(guideServiceView)
        }

        guideServiceView.refreshData(model)
    }

    private fun initNoticeLayout() {
    }

    override fun initData() {
        super.initData()
        // The group id is set on the click-event model before its observers are attached.
        mCustomMessageClickEvent.setGroupId(groupId)
        mCustomMessageClickEvent.tipDialog.observe(this) {
            onTipDialog(it?.title, it?.content)
        }

        mContentAuthorizationViewModel.showContentAuthorizationResult.observe(this) {
            // The pair's first value chooses the path. If it is true, the authorization dialog is
            // shown and the room id it returns is joined; a null id joins nothing. Otherwise the
            // second value is joined directly, passed as both arguments.
            if (it.first == true) {
                ContentAuthorizationDialog(it.second) { roomId ->
                    roomId?.let {
                        mCustomMessageClickEvent.joinVideoRoom(it, it)
                    }
                }.show(parentFragmentManager, "")
            } else {
                mCustomMessageClickEvent.joinVideoRoom(it.second, it.second)
            }
        }

        // 进入专业一对一
        mCustomMessageClickEvent.joinVideoChat.observe(this) {
            // A click only starts the authorization query. The actual join happens in the
            // showContentAuthorizationResult observer above.
            mContentAuthorizationViewModel.queryAdvisoryAuthorizationDialog(it)
        }

        //去购买服务
        mCustomMessageClickEvent.buyPlanDialog.observe(this) {
            object : BaseYNCenterDialog(requireContext()) {
                override fun onClickButton(positive: Boolean) {
                    // Only the positive button navigates, to the consulting plan list.
                    if (positive) {
                        ARouter.getInstance().build("/visitor/recommendconsultingplanlistactivity").navigation()
                    }
                }
            }.apply { setInfo(it.title, it.content, "取消", "前往购买") }.show()
        }

        //停止咨询
        mCustomMessageClickEvent.stopConsultingDialog.observe(this) {
            object : BaseYNCenterDialog(requireContext()) {
                override fun onClickButton(positive: Boolean) {
                    if (positive) {
                        // Consulting is stopped only after confirmation, with the emitted value
                        // passed through unchanged.
                        mCustomMessageClickEvent.stopConsulting(it)
                    }
                }
            }.apply { setInfo("终止咨询", "终止咨询后，你将无法再次购买咨询服务或继续向咨询师发送消息。确认终止咨询吗？", "取消", "确认终止") }.show()
        }

        //接受邀约
        mCustomMessageClickEvent.acceptSuccess.observe(requireActivity()) {
            // On grant, the schedule detail is requested with the emitted id, which must be
            // non-null or the assertion throws. Denial does nothing.
            PermissionHelper.requestPermission(
                4,
                object : PermissionHelper.PermissionCallback {
                    override fun onGranted() {
                        mCustomMessageClickEvent.getScheduleDetailById(it!!)
                    }

                    override fun onDenied() {
                    }
                }
            )
        }

        mCustomMessageClickEvent.askAuthorization.observe(requireActivity()) {
            // The dialog's callback is empty, so its result is not used here.
            ContentAuthorizationDialog {
            }.show(parentFragmentManager, "")
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Every custom message click is reported with its seq and clicked button before it is
        // handled.
        handleCustomMsg {
            val jsonObject = JSONObject()
            jsonObject.put("message_ID", it.seq)
            jsonObject.put("interact_element", it.clickBtn)
            VisitorEventUploadManager.reportSensorData("systemMsgInteraction", jsonObject)
            mCustomMessageClickEvent.handleCustomMessage(it)
        }
    }

    override fun handleVisitorUIEvent(event: IVisitorInputExtUIEvent) {
        // A real-time call event is reported and opens the schedule page tagged with the chat-menu
        // source. A face event is only reported with its group, id and name. Any other event is
        // ignored.
        if (event is VisitorRTCall) {
            VisitorEventUploadManager.reportSensorData("clickReserveConsultingAtChatBar", null)
            ARouter.getInstance().build("/visitor/myconsultantscheduleactivity")
                .withString("data", VisitorEventUploadManager.ViewReservePageSourcePageEnum.ChatRoomMenu.valueName)
                .navigation()
        } else if (event is VisitorSendRenlatorFaces) {
            val jsonObject = JSONObject()
            jsonObject.put("memetheme_id", event.faceGroupId)
            jsonObject.put("meme_id", event.faceId)
            jsonObject.put("meme_name", event.faceName)
            VisitorEventUploadManager.reportSensorData("sendMeme", jsonObject)
        }
    }

    /**
     * The current banner is always removed first, and nothing more happens if the fragment has no
     * context, which can occur because this runs from TIM callbacks. It is shown again only when
     * the map holds the key with a value of 0 or more. For example, null leaves it removed, "20"
     * shows 20, and "-1" leaves it removed.
     */
    fun checkAfterPlanMsgNum(groupAttributeMap: Map<String, String>?) {
        Log.e(getTAG(), JSON.toJSONString(groupAttributeMap))
        roomTopNotification?.let {
            chatView.notificationListView.removeView(it)
        }
        if (context == null) {
            return
        } else {
            val num = groupAttributeMap?.get("afterPlanMsgNum")
            if (groupAttributeMap != null && groupAttributeMap.containsKey("afterPlanMsgNum")) {
                if (num!!.toInt() >= 0) {
                    // Built once. Tapping renewal reports the click and opens the consulting plan
                    // list.
                    if (roomTopNotification == null) {
                        planFinishMsgNumNotificationView = LayoutInflater.from(requireContext())
                            .inflate(R.layout.room_notification_view_plan_finish_msg_num, chatView.notificationListView, false)
                        planFinishMsgNumNotificationView!!.findViewById<TextView>(R.id.tv_renewal_action).apply {
                            setOnClickListener {
                                VisitorEventUploadManager.reportNotificationSensorData(
                                    VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_7,
                                    VisitorSensorDataConstant.NotificationPosition.NotificationPosition_3,
                                    true
                                )
                                ARouter.getInstance().build("/visitor/recommendconsultingplanlistactivity").navigation()
                            }
                        }
                        roomTopNotification = RoomTopNotification(1, planFinishMsgNumNotificationView!!, null) {
                            VisitorEventUploadManager.reportNotificationShowSensorData(VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_7, VisitorSensorDataConstant.NotificationPosition.NotificationPosition_3)
                        }
                    }
                    // The count text is rewritten on every call, so a reused banner shows the
                    // latest value.
                    planFinishMsgNumNotificationView?.findViewById<TextView>(R.id.tv_event_title)!!.apply {
                        text = String.format("咨询已到期，还可以给咨询师发送 %d 条消息", num!!.toInt())
                    }
                    chatView.notificationListView.addView(roomTopNotification!!)
                }
            }
        }
    }

    /**
     * An empty string only removes the banner. A non-empty string becomes the action button's
     * label, and a tap logs in again with cached credentials only when that label is the reconnect
     * text.
     */
    fun showNetworkErrorNotification(networkError: String) {
        networkErrorNotification?.let {
            chatView.notificationListView.removeView(it)
        }
        if (!TextUtils.isEmpty(networkError)) {
            if (networkErrorNotification == null) {
                networkErrorView = LayoutInflater.from(requireContext())
                    .inflate(
                        R.layout.layout_request_notification_permission_dialog,
                        chatView.notificationListView, false
                    )
                networkErrorView!!.findViewById<View>(R.id.con_notification_widget).setBackgroundResource(
                    R.drawable.shape_20_radius_fdeaea_bg
                )

                networkErrorView!!.findViewById<IconFontTextView>(R.id.tv_hide_notification_bar)?.apply {
                    setTextColor(requireContext().getColor(R.color.func_warn))
                    setText(R.string.information_fill)
                }
                networkErrorView!!.findViewById<View>(R.id.tv_notification_light).visibility = View.GONE
                networkErrorView!!.findViewById<View>(R.id.tv_notification_content).apply {
                    (this as TextView).text = "当前网络不可用，请点击重新连接"
                }
                networkErrorView!!.findViewById<View>(R.id.tv_open_permission).apply {
                    (this as TextView).text = networkError
                    setOnClickListener {
                        if (networkError == "重新连接") {
                            TIMConnectManager.login(BaseApplication.application!!, LoginInfoCache.getUserId()!!, LoginInfoCache.getTRTCToken()!!)
                        }
                    }
                }

                networkErrorNotification =
                    RoomTopNotification(0, networkErrorView!!)
            }

            // The label and click handler are set again on each call because the listener set at
            // build time holds the error string from the first call only.
            networkErrorView!!.findViewById<View>(R.id.tv_open_permission).apply {
                (this as TextView).text = networkError
                setOnClickListener {
                    if (networkError == "重新连接") {
                        TIMConnectManager.login(BaseApplication.application!!, LoginInfoCache.getUserId()!!, LoginInfoCache.getTRTCToken()!!)
                    }
                }
            }
            chatView.notificationListView.addView(networkErrorNotification!!)
        } else {
            networkErrorNotification?.let {
                chatView.notificationListView.removeView(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        //恢复群属性变化订阅
        if (RoleType.Consultant.type == RoleType.getRoleType(CacheUtil.get().getTargetId(groupId))) {
            TIMGroupManager.unSubscribeGroupInfoChange(groupStatusChangeListener)
            TIMGroupManager.subscribeGroupInfoChange(groupStatusChangeListener)
        }
    }

    override fun onStop() {
        super.onStop()
        //取消群属性变化
        TIMGroupManager.unSubscribeGroupInfoChange(groupStatusChangeListener)
    }
}
