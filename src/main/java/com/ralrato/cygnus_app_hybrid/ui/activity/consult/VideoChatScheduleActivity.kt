/*
 * Shows one consultation schedule, fetched by scheduleId every time the screen resumes, and lets
 * the visitor act on it according to its status. Results arrive as LiveData from three view
 * models: the base ScheduleDetailViewModel (detail, remind, accept, buy-plan and delete results),
 * ConsultationAppointmentViewModel (free slots and rescheduling) and ContentAuthorizationViewModel
 * (whether an authorization dialog must come before a video call). Each detail update goes through
 * refreshUI, which stores mScheduleInfo and scheduleType before the time line and the status block
 * read them. Button taps report an analytics event and then call a view model, open a dialog, or
 * go to the chat room or a video call.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.renlator.base.tools.cache.LoginInfoCache
import cn.renlator.base.tools.util.CalendarUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.renlator.timkit.TIMRoomManager
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.dialog.SimpleExplainDialog
import com.ralrato.baselib.model.ScheduleItemModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.PermissionHelper
import com.ralrato.baselib.utils.RouterParametersConstant
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.utils.setAllOnClickListener
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.baselib.widget.CustomClickableSpan
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ConsultationAppointmentViewModel
import com.ralrato.cygnus_app_hybrid.arch.ContentAuthorizationViewModel
import com.ralrato.cygnus_app_hybrid.arch.ScheduleDetailViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityScheduleVideoChatDetail2Binding
import com.ralrato.cygnus_app_hybrid.ui.dialog.ChangeAppointScheduleDialog
import com.ralrato.cygnus_app_hybrid.ui.dialog.ChangeAppointSchedulePrivateDialog
import com.ralrato.cygnus_app_hybrid.ui.dialog.ContentAuthorizationDialog
import com.ralrato.cygnus_app_hybrid.utils.ScheduleFormatUtils
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.rtc.trtc_manager.TRTCVideoEntry
import org.json.JSONObject
import java.util.Calendar

/**
 * The type arguments make mViewModel a ScheduleDetailViewModel and viewBinding the detail layout
 * binding; getInflater gives the base class that binding's inflate function.
 */
class VideoChatScheduleActivity : BaseActivity<ScheduleDetailViewModel, ActivityScheduleVideoChatDetail2Binding>() {

    @JvmField
    var scheduleId: String = ""

    /**
     * Created lazily and scoped to this activity through ViewModelProvider, so its LiveData
     * survives configuration changes.
     */
    internal val mAppointViewModel: ConsultationAppointmentViewModel by lazy {
        ViewModelProvider(this).get(ConsultationAppointmentViewModel::class.java)
    }

    /**
     * Null until the first scheduleDetail value arrives. Click handlers that need it return early
     * while it is null, and appendEditEntry reads status, creator and times from it.
     */
    @JvmField
    internal var mScheduleInfo: ScheduleItemModel? = null
    /**
     * Only refreshUI sets this, and only when the event type is real-time text or video chat.
     * Otherwise it keeps its earlier value, which is null at first, and every check against
     * VIDEO_CHAT then takes the text branch.
     */
    private var scheduleType: RouterParametersConstant.ScheduleType? = null
    /**
     * One explain dialog is shared by every tip; each caller sets its text just before showing it.
     */
    private val mSimpleExplainDialog: SimpleExplainDialog by lazy { SimpleExplainDialog(this) }
    private val mContentAuthorizationViewModel: ContentAuthorizationViewModel by lazy {
        ViewModelProvider(this).get(ContentAuthorizationViewModel::class.java)
    }

    override fun getInflater(): (LayoutInflater) -> ActivityScheduleVideoChatDetail2Binding {
        return ActivityScheduleVideoChatDetail2Binding::inflate
    }

    override fun initView() {

    }

    override fun initData() {
        // Each new detail value repaints the whole screen through refreshUI.
        mViewModel?.scheduleDetail!!.observe(this) { scheduleItemModel ->
            refreshUI(scheduleItemModel)
        }
        mViewModel?.remindResult?.observe(this) {
            routeToRoomChat()
        }
        mViewModel?.deleteScheduleResult!!.observe(this) {
            finish()
        }
        // After the visitor accepts, a dialog confirms it. Either button requests permission with
        // code 4 and then reloads the detail. The granted and denied paths differ only in the flag
        // they pass.
        mViewModel?.acceptSuccess!!.observe(this) {
            object : BaseYNCenterDialog(this@VideoChatScheduleActivity) {
                override fun onClickButton(isYes: Boolean) {
                    PermissionHelper.requestPermission(4, object :
                        PermissionHelper.PermissionCallback {
                        override fun onGranted() {
                            mViewModel?.getScheduleDetailById(scheduleId, true)
                        }

                        override fun onDenied() {
                            mViewModel?.getScheduleDetailById(scheduleId, false)
                        }
                    })
                }
            }.apply {
                setInfo("已确认预约", "咨询师将在预约时间发起通话，\n请按时赴约。", "", "好的")
                showImg(R.drawable.pic_share_success, 40)
                show()
            }
        }

        // The observed value supplies the title and content. Confirming opens the consulting plan
        // list route; the other button does nothing here.
        mViewModel?.buyPlanDialog!!.observe(this) {
            object : BaseYNCenterDialog(this) {
                override fun onClickButton(isYes: Boolean) {
                    if (isYes) {
                        ARouter.getInstance().build("/visitor/recommendconsultingplanlistactivity").navigation()
                    }
                }
            }.apply {
                setInfo(it!!.title, it.content, "取消", "前往购买")
                show()
            }
        }

        // Answers the slot request started from the time-line link; hideLoading pairs with the
        // showLoading done there. A null result stops after the loader is hidden. A non-public
        // result opens the private dialog with no data; otherwise the slots and the appointment
        // type go to the reschedule dialog.
        mAppointViewModel.appointmentDayInfo.observe(this) {
            hideLoading()
            if (null == it) {
                return@observe
            }
            if (!it.isPublic) {
                changeTimePrivateDialog.show()
            } else {
                changeTimeDialog.setData(it, getAppointmentType())
                changeTimeDialog.show()
            }
        }

        mAppointViewModel.createScheduleFailure.observe(this) {
            ToastUtils.showShort("此时段已满，请重新选择")
        }

        // Ends the edit started in changeTimeDialog's callback. It hides that loader, closes the
        // dialog, and reloads the detail through the same permission request used after accepting,
        // so the new time appears.
        mAppointViewModel.editScheduleResult.observe(this) {
            hideLoading()
            changeTimeDialog.dismiss()
            ToastUtils.showShort("修改完成")
            PermissionHelper.requestPermission(4, object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    mViewModel?.getScheduleDetailById(scheduleId, true)
                }

                override fun onDenied() {
                    mViewModel?.getScheduleDetailById(scheduleId, false)
                }
            })
        }

        // The first value decides whether an authorization dialog comes first. Because the check
        // is == true, a null value counts as false and the call starts at once. Otherwise the
        // dialog gets the second value and is given routeToVideoChat as its callback.
        mContentAuthorizationViewModel.showContentAuthorizationResult.observe(this) {
            if (it.first == true) {
                ContentAuthorizationDialog(it.second) { routeToVideoChat() }.show(supportFragmentManager, "")
            } else {
                routeToVideoChat()
            }
        }
    }


    /**
     * Reloading on every resume keeps the status and time current, for example after coming back
     * from the chat room or a video call.
     */
    override fun onResume() {
        super.onResume()
        mViewModel?.getScheduleDetailById(scheduleId)
    }

    override fun initEvent() {
        // Both tips use the shared explain dialog. The video tip text depends on scheduleType, so
        // it follows the last refreshUI.
        viewBinding.groupAlarm.setAllOnClickListener {
            mSimpleExplainDialog.setInfo(getString(R.string.remind_time_explain))
            mSimpleExplainDialog.show()
        }
        viewBinding.groupVideo.setAllOnClickListener {
            if (scheduleType == RouterParametersConstant.ScheduleType.VIDEO_CHAT) {
                mSimpleExplainDialog.setInfo(getString(R.string.use_video_chat_explain))
            } else {
                mSimpleExplainDialog.setInfo(getString(R.string.use_video_chat_explain_text))
            }
            mSimpleExplainDialog.show()
        }
        viewBinding.tvBack.clickWithTrigger { finish() }
        // This only reports the click and opens the confirm dialog. The cancel request is sent by
        // mCancelScheduleDialog when the visitor confirms.
        viewBinding.tvCancel.clickWithTrigger {
            val jsonObject = JSONObject()
            jsonObject.put("event_ID", mScheduleInfo?.id)
            jsonObject.put("event_creator_ID", mScheduleInfo?.creator)
            VisitorEventUploadManager.reportSensorData(
                "visitorClickCancelReservation",
                jsonObject
            )
            mCancelScheduleDialog.show()
        }
        // Does nothing until a detail has loaded.
        viewBinding.itemAction1.clickWithTrigger {
            if (mScheduleInfo == null) {
                return@clickWithTrigger
            }
            routeToRoomChat()
        }
    }

    private fun refreshUI(it: ScheduleItemModel) {
        mScheduleInfo = it
        // These two checks set the title and scheduleType. An event type that matches neither
        // leaves both unchanged.
        if (RouterParametersConstant.isRealTimeTextSchedule(it.scheduleEventType)) {
            scheduleType = RouterParametersConstant.ScheduleType.REALTIME_TEXT
            viewBinding.tvTitle.text = getString(R.string.realtime_text)
        } else if (RouterParametersConstant.isVideoChatSchedule(it.scheduleEventType)) {
            scheduleType = RouterParametersConstant.ScheduleType.VIDEO_CHAT
            viewBinding.tvTitle.text = getString(R.string.videochat)
        }

        // The alarm group changes only for reserve or immediate types; any other type keeps its
        // current visibility.
        if (RouterParametersConstant.isReserveSchedule(it.scheduleEventType)) {
            viewBinding.groupAlarm.visibility = View.VISIBLE
        } else if (RouterParametersConstant.isImmediateSchedule(it.scheduleEventType)) {
            viewBinding.groupAlarm.visibility = View.GONE
        }

        // Must run after mScheduleInfo is set above, because it reads the field rather than the
        // parameter.
        appendEditEntry()
        // The server text wins. A default is chosen by type only when useAssetsStr is null; for
        // example, a real-time text event with no text gets call2.
        val useAssetStr = it.useAssetsStr ?: if (RouterParametersConstant.isRealTimeTextSchedule(it.scheduleEventType)) {
            getString(R.string.schedule_video_chat_detail_call2)
        } else {
            getString(R.string.schedule_video_chat_detail_call1)
        }
        viewBinding.tvScheduleVideo.text = useAssetStr
        // Runs after scheduleType is set, so the status branches can choose between video and text
        // actions.
        refreshScheduleStatus(it.status)
        viewBinding.tvVisitorName.text = it.participantsStr
        // Cancel is shown only for a deletable schedule that is still at status 0.
        if (it.canDelete() && it.status == 0) {
            viewBinding.tvCancel.visibility = View.VISIBLE
        } else {
            viewBinding.tvCancel.visibility = View.GONE
        }
        viewBinding.groupVideo.visibility = View.VISIBLE
    }

    /**
     * The edit link is added only when the schedule is at status 0 and the current user created
     * it. Otherwise the plain time range is shown.
     */
    private fun appendEditEntry() {
        if (mScheduleInfo?.status == 0 && mScheduleInfo?.creator == CacheUtil.get().id) {
            // The last two characters are the tappable link, and the span offsets below assume
            // that this suffix stays exactly two characters long.
            val scheduleTime =
                "${ScheduleFormatUtils.formatTimeString(mScheduleInfo?.startTime ?: 0, mScheduleInfo?.endTime ?: 0)}  修改"
            val large = SpannableString(scheduleTime)//要显示的文字赋值给span
            // A tap shows the loader, reports the event and requests slots. The appointmentDayInfo
            // observer later hides the loader and opens the right dialog.
            val onClickLink: CustomClickableSpan = object : CustomClickableSpan() {
                override fun onClick(widget: View) {
                    showLoading()
                    val jsonObject = JSONObject()
                    jsonObject.put("event_ID", scheduleId)
                    jsonObject.put("user_role", "来访")
                    VisitorEventUploadManager.reportSensorData(
                        "clickChangeReservationTime",
                        jsonObject
                    )
                    getAppointmentSlots()
                }

                // Removes the underline; the color and bold come from the spans below.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            //把链接事件添加给span
            large.setSpan(onClickLink, large.length - 2, large.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Uses the same range as the click span: for a string of length 20, characters 18 up
            // to 20.
            large.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow09)), large.length - 2, large.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            large.setSpan(StyleSpan(Typeface.BOLD), large.length - 2, large.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.tvScheduleTime.highlightColor = Color.TRANSPARENT;//防止点击后字体显示被覆盖
            // LinkMovementMethod lets the TextView pass taps on to the clickable span.
            viewBinding.tvScheduleTime.movementMethod = LinkMovementMethod.getInstance()
            viewBinding.tvScheduleTime.text = large

        } else {
            val scheduleTime = ScheduleFormatUtils.formatTimeString(mScheduleInfo?.startTime ?: 0, mScheduleInfo?.endTime ?: 0)
            viewBinding.tvScheduleTime.text = scheduleTime
        }
    }

    /**
     * Each status sets the icon, the status text and which of the three action groups is visible.
     * A status outside 0 to 6 only sets an icon and hides the groups, leaving the previous status
     * text.
     */
    private fun refreshScheduleStatus(newStatus: Int) {
        when (newStatus) {
            0 -> {
                //未确定
                viewBinding.ivScheduleStatus.setImageResource(R.drawable.ic_schedule_status_1)
                viewBinding.groupActionTip.visibility = View.GONE
                viewBinding.tvScheduleStatus.text = "日程待确认"
                // The creator can only remind the consultant; any other participant gets the
                // accept button instead.
                if (mScheduleInfo?.creator == CacheUtil.get().id) {
                    viewBinding.groupActionMore.visibility = View.VISIBLE
                    viewBinding.gbScheduleAction.visibility = View.GONE
                    viewBinding.tvScheduleActionMore.text = "提醒咨询师确认预约"
                    viewBinding.groupActionMore.setAllOnClickListener {
                        VisitorEventUploadManager.reportSensorData(
                            "remindConsultantToConfirmAtEventDetailPage",
                            null
                        )
                        mViewModel?.reSendSchedule(scheduleId)
                    }
                } else {
                    viewBinding.groupActionMore.visibility = View.GONE
                    viewBinding.gbScheduleAction.visibility = View.VISIBLE
                    viewBinding.gbScheduleAction.clickWithTrigger {
                        val jsonObject = JSONObject()
                        jsonObject.put("event_ID", scheduleId)
                        VisitorEventUploadManager.reportSensorData(
                            "visitorConfirmReservationAtEventDetailPage",
                            jsonObject
                        )
                        mViewModel?.acceptScheduleInvite(scheduleId)
                    }
                }
            }
            1 -> {
                //進行中
                viewBinding.ivScheduleStatus.setImageResource(R.drawable.ic_schedule_status_3)
                viewBinding.groupActionTip.visibility = View.GONE
                viewBinding.gbScheduleAction.visibility = View.GONE
                viewBinding.groupActionMore.visibility = View.VISIBLE
                viewBinding.tvScheduleStatus.text = "日程进行中"
                // For video chat, joining goes through the authorization check; text schedules go
                // straight to the chat room.
                if (scheduleType == RouterParametersConstant.ScheduleType.VIDEO_CHAT) {
                    viewBinding.tvScheduleActionMore.text = "加入视频咨询"
                    viewBinding.groupActionMore.setAllOnClickListener {
                        if (mScheduleInfo == null) {
                            return@setAllOnClickListener
                        }
                        val jsonObject = JSONObject()
                        jsonObject.put("event_ID", mScheduleInfo?.id)
                        VisitorEventUploadManager.reportSensorData(
                            "visitorJoinVideoCallAtEventDetailPage",
                            jsonObject
                        )
                        // The call itself starts from the showContentAuthorizationResult observer,
                        // not here.
                        mContentAuthorizationViewModel.queryAdvisoryAuthorizationDialog(scheduleId)
                    }
                } else {
                    viewBinding.tvScheduleActionMore.text = "前往咨询室"
                    viewBinding.groupActionMore.setAllOnClickListener {
                        if (mScheduleInfo == null) {
                            return@setAllOnClickListener
                        }
                        routeToRoomChat()
                    }
                }
            }
            2 -> {
                //结束
                viewBinding.ivScheduleStatus.setImageResource(R.drawable.ic_schedule_status_5)
                viewBinding.groupActionTip.visibility = View.GONE
                viewBinding.gbScheduleAction.visibility = View.GONE
                viewBinding.groupActionMore.visibility = View.GONE
                viewBinding.tvScheduleStatus.text = "日程已结束"
            }
            3 -> {
                //取消
                viewBinding.ivScheduleStatus.setImageResource(R.drawable.ic_schedule_status_4)
                viewBinding.groupActionTip.visibility = View.GONE
                viewBinding.gbScheduleAction.visibility = View.GONE
                viewBinding.groupActionMore.visibility = View.GONE
                viewBinding.tvScheduleStatus.text = "日程已取消"
            }
            // Same actions as status 1, except that joining a video chat reports no analytics
            // event.
            4 -> {
                //即将开始
                viewBinding.ivScheduleStatus.setImageResource(R.drawable.ic_schedule_status_7)
                viewBinding.groupActionMore.visibility = View.VISIBLE
                viewBinding.gbScheduleAction.visibility = View.GONE
                viewBinding.groupActionTip.visibility = View.GONE
                viewBinding.tvScheduleStatus.text = "日程即将开始"
                if (scheduleType == RouterParametersConstant.ScheduleType.VIDEO_CHAT) {
                    viewBinding.tvScheduleActionMore.text = "加入视频咨询"
                    viewBinding.groupActionMore.setAllOnClickListener {
                        if (mScheduleInfo == null) {
                            return@setAllOnClickListener
                        }
                        mContentAuthorizationViewModel.queryAdvisoryAuthorizationDialog(scheduleId)
                    }
                } else {
                    viewBinding.tvScheduleActionMore.text = "前往咨询室"
                    viewBinding.groupActionMore.setAllOnClickListener {
                        if (mScheduleInfo == null) {
                            return@setAllOnClickListener
                        }
                        routeToRoomChat()
                    }
                }
            }
            6 -> {
                //失效
                viewBinding.ivScheduleStatus.setImageResource(R.drawable.ic_schedule_status_6)
                viewBinding.tvScheduleStatus.text = "日程已失效"
                viewBinding.gbScheduleAction.visibility = View.GONE
                viewBinding.groupActionTip.visibility = View.GONE
                viewBinding.groupActionMore.visibility = View.GONE
            }
            // Confirmed but not yet started, so there is no join button. Video schedules show a
            // tip that opens the explain dialog instead.
            5 -> {
                //已确认
                viewBinding.ivScheduleStatus.setImageResource(R.drawable.ic_schedule_status_2)
                viewBinding.groupActionMore.visibility = View.GONE
                viewBinding.gbScheduleAction.visibility = View.GONE
                viewBinding.tvScheduleStatus.text = "日程已确认"
                // This text is set even for text schedules, where the tip group stays hidden.
                viewBinding.tvScheduleActionTip.text = "加入视频咨询"
                if (scheduleType == RouterParametersConstant.ScheduleType.VIDEO_CHAT) {
                    viewBinding.groupActionTip.visibility = View.VISIBLE
                    viewBinding.groupActionTip.setAllOnClickListener {
                        mSimpleExplainDialog.setInfo("日程开始后即可加入视频通话")
                        mSimpleExplainDialog.show()
                    }
                } else {
                    viewBinding.groupActionTip.visibility = View.GONE
                }
            }
            else -> {
                viewBinding.ivScheduleStatus.setImageResource(R.drawable.ic_schedule_status_3)
                viewBinding.groupActionTip.visibility = View.GONE
                viewBinding.gbScheduleAction.visibility = View.GONE
                viewBinding.groupActionMore.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the group conversation for VisitorCacheUtils' consultant group id, not one tied to the
     * schedule. It is reached from the action buttons, itemAction1 and the remindResult observer.
     */
    private fun routeToRoomChat() {
        VisitorEventUploadManager.reportSensorData(
            "visitorClickGoChatRoomAtEventDetailPage",
            null
        )
        TIMRoomManager.arouteToConversationActivityOnly(
            "/visitor/CHAT_ACTIVITY",
            VisitorCacheUtils.getConsultantGroupId()
        )
    }

    /**
     * Built once, on first use. Only the yes button reports the confirm event and sends the cancel
     * request.
     */
    private val mCancelScheduleDialog by lazy {
        object : BaseYNCenterDialog(this@VideoChatScheduleActivity) {
            override fun onClickButton(isYes: Boolean) {
                if (isYes) {
                    val jsonObject = JSONObject()
                    jsonObject.put("event_ID", mScheduleInfo?.id)
                    jsonObject.put("event_creator_ID", mScheduleInfo?.creator)
                    VisitorEventUploadManager.reportSensorData(
                        "visitorConfirmCancelReservation",
                        jsonObject
                    )
                    mViewModel?.cancelScheduleById(scheduleId)
                }
            }
        }.apply {
            setInfo(
                getString(R.string.schedule_cancel_video_chat_title),
                "",
                getString(R.string.schedule_cancel_video_chat_cancel),
                getString(R.string.schedule_cancel_video_chat_confirm)
            )
        }
    }

    /**
     * The callback gets the value chosen in the dialog, shows the loader and sends it with
     * scheduleId. The editScheduleResult observer then hides the loader and closes this dialog.
     */
    private val changeTimeDialog: ChangeAppointScheduleDialog by lazy {
        ChangeAppointScheduleDialog(this) {
            showLoading()
            val jsonObject = JSONObject()
            jsonObject.put("event_ID", scheduleId)
            jsonObject.put("user_role", "来访")
            VisitorEventUploadManager.reportSensorData(
                "confirmChangeReservationTime",
                jsonObject
            )
            mAppointViewModel.editScheduleInfo(scheduleId, it)
        }
    }

    /**
     * Shown, with no data, when the slot result is not public.
     */
    private val changeTimePrivateDialog: ChangeAppointSchedulePrivateDialog by lazy {
        ChangeAppointSchedulePrivateDialog(this)
    }

    /**
     * scheduleId serves as both the call id and the order item id. The token must already be in
     * LoginInfoCache, because the !! throws when it is null.
     */
    internal fun routeToVideoChat() {
        TRTCVideoEntry.Builder()
            .setRoomManager(false)
            .setCallId(scheduleId)
            .setNeedPreview(true)
            .setUserId(CacheUtil.get().id)
            .setRtcToken(LoginInfoCache.getTRTCToken()!!)
            .setFinalOrderItemId(scheduleId)
            .build()
    }

    /**
     * Video chat asks for a fixed window from one day after now to thirty days after now. For
     * example, noon on the 1st gives noon on the 2nd to noon on the 31st, and Calendar.add carries
     * across month ends. Text schedules pass no times and rely on the method's defaults.
     */
    private fun getAppointmentSlots() {
        if (scheduleType == RouterParametersConstant.ScheduleType.VIDEO_CHAT) {
            val calendar = CalendarUtil.calendar
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val startTime: Long = calendar.timeInMillis
            //+29天
            calendar.add(Calendar.DAY_OF_MONTH, 29)
            val endTime: Long = calendar.timeInMillis
            mAppointViewModel.getAppointmentDayList(
                startTime,
                endTime,
                CacheUtil.get().consultantId,
                "ADVISORY_CONSULTATION"
            )
        } else {
            mAppointViewModel.getAppointmentDayList(
                consultantId = CacheUtil.get().consultantId,
                assetProductType = "TEXT_CONSULTATION"
            )
        }
    }

    /**
     * Must match the product types sent in getAppointmentSlots, because the reschedule dialog
     * receives this value together with those slots.
     */
    private fun getAppointmentType(): String {
        return if (scheduleType == RouterParametersConstant.ScheduleType.VIDEO_CHAT) {
            "ADVISORY_CONSULTATION"
        } else {
            "TEXT_CONSULTATION"
        }
    }

}
