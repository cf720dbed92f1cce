/*
 * Lets the user set up a video call with the cached target user, either booked for later or
 * started now, depending on createVideoType. initView binds the views, fills in a default time
 * range and wires the time-picker dialog. Each choice in that dialog redraws the clock texts and
 * asks the view model to look for clashing schedules. subscribe observes the view model's conflict
 * list, usable-plan list, calendar ID and create result, and the first two decide whether the
 * create button is enabled. Pressing that button builds a CalendarEventBody and sends it; on the
 * result, a booked call is also written to the device calendar before the screen closes.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.torvebex.lib_base.utils.setAllOnClickListener
import com.ralrato.baselib.body.CalendarEventBody
import com.ralrato.baselib.dialog.SimpleExplainDialog
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.CalendarReminderUtils
import com.ralrato.baselib.utils.CalendarUtil
import com.ralrato.baselib.utils.DateUtil
import com.ralrato.baselib.utils.Logger
import com.ralrato.baselib.utils.ScheduleTimeRangeConfig
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ScheduleViewModel
import com.ralrato.cygnus_app_hybrid.ui.dialog.ChooseScheduleTimeDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.Calendar

/**
 * Screen state lives in fields set by initView, the observers and the dialog callback.
 * choosedStartTime and choosedEndTime are lateinit, so updateNormalChooseTime must fill them
 * before any observer or click reads them.
 */
class CreateVideoChatActivity : BaseActivity<ScheduleViewModel, ViewBinding>() {

    private val TAG = "CreateVideoChatActivity"

    private val PERMISSION_REQ = 12

    /**
     * Filled from the TYPE intent extra by the injector class. 0 books a call for later; any other
     * value takes the start-now branch of initView and is sent as event type 3.
     */
    @JvmField
    var createVideoType = 0
    private lateinit var tvVisitorNickname: TextView
    private lateinit var tvTimeZone: TextView
    private lateinit var tvStartTime: TextView
    private lateinit var tvEndTime: TextView
    private lateinit var conRemind: ConstraintLayout
    private lateinit var ivUseVideoChatTime: ImageView
    private lateinit var tvCreateVideoChat: TextView
    private lateinit var mSimpleExplainDialog: SimpleExplainDialog
    private lateinit var mChooseScheduleTimeDialog: ChooseScheduleTimeDialog
    private lateinit var groupRemind: Group
    private lateinit var groupUseVideoChatTime: Group
    private lateinit var tvScheduleTimeError: TextView
    private lateinit var tvNoVideoChatPlan: TextView

    /**
     * Whether the call should draw on the visitor's plan; it starts on and flips with each tap on
     * ivUseVideoChatTime.
     */
    private var isUseVideoChatPlan = true

    override fun getLayoutId() = R.layout.activity_create_video_chat

    override fun initView() {
        tvVisitorNickname = findViewById(R.id.tv_visitor_nickname)
        tvTimeZone = findViewById(R.id.tv_time_zone)
        tvStartTime = findViewById(R.id.tv_start_time_clock)
        tvEndTime = findViewById(R.id.tv_end_time_clock)
        conRemind = findViewById(R.id.con_remind)
        ivUseVideoChatTime = findViewById(R.id.iv_use_video_chat_time)
        tvCreateVideoChat = findViewById(R.id.tv_create_video_chat)
        groupRemind = findViewById(R.id.group_remind)
        groupUseVideoChatTime = findViewById(R.id.group_use_video_chat_time)
        tvScheduleTimeError = findViewById(R.id.tv_schedule_time_error)
        tvNoVideoChatPlan = findViewById(R.id.tv_no_video_chat_plan)

        // Both ends arrive as strings parsed with the yyyy-MM-dd HH:mm:ss pattern below, and the
        // !! throws if date2Date returns null for either one.
        mChooseScheduleTimeDialog = object : ChooseScheduleTimeDialog(this@CreateVideoChatActivity) {
            override fun onChooseTimeRange(startTime: String, endTime: String) {
                // This logs the previous range, because the fields are overwritten only after this
                // line.
                Logger.d(TAG, "onChooseTimeRange\t $choosedStartTime $choosedEndTime")
                choosedStartTime = startTime
                choosedEndTime = endTime

                val startDate = DateUtil.date2Date(choosedStartTime, "yyyy-MM-dd HH:mm:ss")!!
                // getFormatTime is given seconds, hence the division by 1000; the label shows the
                // clock time above the month and day.
                tvStartTime.text = DateUtil.getFormatTime(startDate.time / 1000, "HH:mm") + "\n" + DateUtil.getFormatTime(startDate.time / 1000, "MM月dd日")
                val endDate = DateUtil.date2Date(choosedEndTime, "yyyy-MM-dd HH:mm:ss")!!
                tvEndTime.text = DateUtil.getFormatTime(endDate.time / 1000, "HH:mm") + "\n" + DateUtil.getFormatTime(endDate.time / 1000, "MM月dd日")

                // Each new range starts a fresh conflict lookup, and its answer arrives through
                // conflictScheduleListModel.
                mViewModel?.hadConflictScheduleInTimeRange(choosedStartTime, choosedEndTime, CalendarUtil.getTimeZoneId())
            }
        }
        // This must run before subscribe, because the calendarId observer reads the lateinit time
        // fields.
        updateNormalChooseTime()
        tvTimeZone.text = "(${CalendarUtil.getGMTString()})"
        tvVisitorNickname.text = CacheUtil.get().targetUserName

        // In booking mode both ends can be picked and the reminder row is shown. In start-now mode
        // only the end can be changed and the start text is greyed out.
        if (createVideoType == 0) {
            setTitleStr(R.string.reserve_video_chat)
            tvStartTime.setTextColor(ContextCompat.getColor(this, R.color.color1f))
            mChooseScheduleTimeDialog.scheduleTimeRangeConfig = ScheduleTimeRangeConfig.RESERVE_SCHEDULE_TIME_CONFIG
            mChooseScheduleTimeDialog.isEnableChooseStartTime = true
            tvStartTime.setOnClickListener {
                mChooseScheduleTimeDialog.isChooseStartTime = true
                mChooseScheduleTimeDialog.show()
            }
            tvEndTime.setOnClickListener {
                mChooseScheduleTimeDialog.isChooseStartTime = false
                mChooseScheduleTimeDialog.show()
            }

            conRemind.visibility = View.VISIBLE
            tvCreateVideoChat.setText(R.string.reserve)
        } else {
            setTitleStr(R.string.start_video_chat_now)
            conRemind.visibility = View.GONE

            // 立即通话，开始时间不可更改
            mChooseScheduleTimeDialog.scheduleTimeRangeConfig = ScheduleTimeRangeConfig.IMMEDIATE_SCHEDULE_TIME_CONFIG
            tvStartTime.setTextColor(ContextCompat.getColor(this, R.color.color99))
            mChooseScheduleTimeDialog.isEnableChooseStartTime = false
            tvCreateVideoChat.setText(R.string.start_now)
            tvEndTime.setOnClickListener {
                mChooseScheduleTimeDialog.isChooseStartTime = false
                mChooseScheduleTimeDialog.show()
            }
        }
        // mSimpleExplainDialog is assigned only further down, which works because these listeners
        // read it only when clicked.
        groupRemind.setAllOnClickListener {
            mSimpleExplainDialog.setInfo(getString(R.string.remind_time_explain))
            mSimpleExplainDialog.show()
        }
        groupUseVideoChatTime.setAllOnClickListener {
            mSimpleExplainDialog.setInfo(getString(R.string.use_video_chat_explain))
            mSimpleExplainDialog.show()
        }
        // Turning the plan off hides the no-plan message. Turning it back on shows the message
        // again if the last plan list had no usable entry.
        ivUseVideoChatTime.setOnClickListener {
            if (isUseVideoChatPlan) {
                ivUseVideoChatTime.setImageResource(R.drawable.ic_reception_status_dark)
                isUseVideoChatPlan = false
                tvNoVideoChatPlan.visibility = View.GONE
            } else {
                ivUseVideoChatTime.setImageResource(R.drawable.ic_reception_status_yellow_hard)
                isUseVideoChatPlan = true
                if (!isEnableUseVideoChatPlan) {
                    tvNoVideoChatPlan.text = "来访者没有可消耗的实时通话"
                    tvNoVideoChatPlan.visibility = View.VISIBLE
                } else {
                    tvNoVideoChatPlan.visibility = View.GONE
                }
            }
            updateCreateScheduleBtnState()
        }
        tvCreateVideoChat.setOnClickListener {
            createCalendarSchedule()
        }
        mSimpleExplainDialog = SimpleExplainDialog(this)
        subscribe()
        // Both requests answer through the observers that subscribe has just registered.
        mViewModel?.getMyCalendar()
        mViewModel?.getMyVideoChatPlan(CacheUtil.get().targetId)
    }

    /**
     * Sends the chosen range with targetId as the only participant. The event type is 2 when
     * booking and 3 otherwise, and a missing calendar ID becomes an empty string. The body is also
     * kept in createVideoChatBody so the result observer can copy it into the device calendar.
     */
    private fun createCalendarSchedule() {
        val calendarId = mViewModel?.calendarId!!.value ?: ""
        val scheduleType = if (createVideoType == 0) 2 else 3
        val activeUserId = CacheUtil.get().targetId
        val activeUserList = ArrayList<String>().apply {
            add(activeUserId)
        }

        createVideoChatBody = CalendarEventBody(
                calendarId = calendarId,
                comment = "",
                eventType = scheduleType,
                participants = activeUserList,
                startTime = choosedStartTime,
                endTime = choosedEndTime,
                timezone = CalendarUtil.getTimeZoneId(),
                title = "${CacheUtil.get().targetUserName}的通话",
                useAdvisory = isUseVideoChatPlan
        )
        mViewModel?.createSchedule(createVideoChatBody!!)
    }

    private var createVideoChatBody: CalendarEventBody? = null
    private var hasVideoChat = false
    /**
     * True once the latest plan list holds an entry whose useStatus is 1 or 2.
     */
    private var isEnableUseVideoChatPlan = false
    /**
     * Registers four observers, and the first two finish by refreshing the create button through
     * updateCreateScheduleBtnState.
     */
    fun subscribe() {
        mViewModel?.conflictScheduleListModel!!.observe(this, { list ->
            hasConflictSchedule = !list.isNullOrEmpty()
            if (hasConflictSchedule) {
                val builder = StringBuilder()
                builder.append("该时段已有 ${list.size} 个日程")
                list.forEach {
                    builder.append("\n${it.startTime}-${it.endTime}  ${it.title}")
                }
                tvScheduleTimeError.text = builder.toString()
                tvScheduleTimeError.visibility = View.VISIBLE
            } else {
                tvScheduleTimeError.visibility = View.GONE
            }
            updateCreateScheduleBtnState()
        })
        mViewModel?.videoChatPlanData!!.observe(this, { data ->
            isEnableUseVideoChatPlan = false
            if (!data.isNullOrEmpty()) {
                for (i in data.indices) {
                    val model = data[i]
                    if (model.useStatus == 1 || model.useStatus == 2) {
                        isEnableUseVideoChatPlan = true
                        break
                    }
                }
            }
            if (!isEnableUseVideoChatPlan) {
                tvNoVideoChatPlan.text = "来访者没有可消耗的实时通话"
                tvNoVideoChatPlan.visibility = View.VISIBLE
            } else {
                tvNoVideoChatPlan.visibility = View.GONE
            }
            updateCreateScheduleBtnState()
        })
        // Every emission closes the screen for types 0 and 1. Type 0 first tries to copy the event
        // into the device calendar.
        mViewModel?.createScheduleResult!!.observe(this, {
            when (createVideoType) {
                0 -> {// 预约通话,写入系统日历后关闭
                    // The request emits true only when both calendar permissions are granted. A
                    // refusal closes the screen without writing the device event.
                    RxPermissions(this@CreateVideoChatActivity)
                        .request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                        .subscribe { granted ->
                            if (!granted) {
                                // 拒绝了日历的相关权限
                                finish()
                            } else {
                                // createVideoChatBody was set by createCalendarSchedule before the
                                // create request. Its start and end strings are parsed back into
                                // epoch milliseconds for the device event.
                                createVideoChatBody?.let { bodyData ->
                                    CalendarReminderUtils.addCalendarEvent(
                                            this@CreateVideoChatActivity,
                                            bodyData.title,
                                            bodyData.comment,
                                            DateUtil.date2Date(bodyData.startTime, "yyyy-MM-dd HH:mm:ss")!!.time,
                                            DateUtil.date2Date(bodyData.endTime, "yyyy-MM-dd HH:mm:ss")!!.time,
                                            5
                                    )
                                    finish()
                                }
                            }
                        }
                }
                1 -> {// 立即通话
                    finish()
                }
            }
        })
        /**
         * 日历 ID 更新后重新检查所选时段是否有冲突的日程
         */
        mViewModel?.calendarId!!.observe(this, {
            // The lookup uses the current range and the device time zone. It also gives the
            // default range its first conflict check, since nothing else requests one before the
            // picker is used.
            mViewModel?.hadConflictScheduleInTimeRange(choosedStartTime, choosedEndTime, CalendarUtil.getTimeZoneId())
        })
    }

    /**
     * The button is disabled when the plan is wanted but none is usable, or when the range
     * clashes. For example, with the plan switched off and no conflict, the button is enabled even
     * though the visitor has no usable plan.
     */
    fun updateCreateScheduleBtnState() {
        if (!isEnableUseVideoChatPlan && isUseVideoChatPlan) {
            tvCreateVideoChat.isEnabled = false
            tvCreateVideoChat.setBackgroundResource(R.drawable.shape_8_radius_gray_back)
            tvCreateVideoChat.setTextColor(ContextCompat.getColor(this@CreateVideoChatActivity, R.color.color5c))
        } else {
            if (hasConflictSchedule) {
                tvCreateVideoChat.isEnabled = false
                tvCreateVideoChat.setBackgroundResource(R.drawable.shape_8_radius_gray_back)
                tvCreateVideoChat.setTextColor(ContextCompat.getColor(this@CreateVideoChatActivity, R.color.color5c))
            } else {
                tvCreateVideoChat.isEnabled = true
                tvCreateVideoChat.setTextColor(ContextCompat.getColor(this@CreateVideoChatActivity, R.color.color1f))
                tvCreateVideoChat.setBackgroundResource(R.drawable.select_8_yello_radius_button)
            }
        }
    }

    /**
     * Held as yyyy-MM-dd HH:mm:ss strings; both the picker callback and updateNormalChooseTime
     * write them.
     */
    private lateinit var choosedStartTime: String
    private lateinit var choosedEndTime: String
    private var hasConflictSchedule = false

    /**
     * Example: at 14:10:37, booking gives 14:40:00 to 15:25:00 and start-now gives 14:10:00 to
     * 14:55:00. The seconds are dropped by formatting to minutes and appending :00.
     */
    fun updateNormalChooseTime() {
        val calendar = CalendarUtil.getCalendar()
        // 预约通话默认是`半小时`后
        calendar.add(Calendar.MINUTE, if (createVideoType == 0) 30 else 0)
        calendar.time?.time?.let { millis ->
            val startSeconds = millis / 1000
            tvStartTime.text = DateUtil.getFormatTime(startSeconds, "HH:mm") + "\n" + DateUtil.getFormatTime(startSeconds, "MM月dd日")
            choosedStartTime = DateUtil.getFormatTime(startSeconds, "yyyy-MM-dd HH:mm") + ":00"
            // Moving the same calendar 45 minutes forward makes the next block read the end time.
            calendar.add(Calendar.MINUTE, 45)
        }
        calendar.time?.time?.let { millis ->
            val endSeconds = millis / 1000
            tvEndTime.text = DateUtil.getFormatTime(endSeconds, "HH:mm") + "\n" + DateUtil.getFormatTime(endSeconds, "MM月dd日")
            choosedEndTime = DateUtil.getFormatTime(endSeconds, "yyyy-MM-dd HH:mm") + ":00"
        }
    }

    override fun onStop() {
        // Dismisses the picker whenever the screen stops, so it is not left showing when the user
        // comes back.
        mChooseScheduleTimeDialog?.dismiss()
        super.onStop()
    }
}
