/*
 * Drives a visitor's schedule tab, where a viewStatus value from the view model picks one of three
 * screens. Status 0 shows an unpaid guide and status 1 a first-payment guide; each is inflated
 * from a ViewStub and hides the title. Status 2 hides both guides and then builds, in order, the
 * renewal banner, the goals and memos cards, and the calendar with its day list. The fragment
 * keeps the shown month and the selected day in fields and turns them into millisecond ranges for
 * view model requests, and LiveData observers push the results into the calendar and the adapter.
 * onResume reruns the guide check with a refresh flag, so sections that are already built only
 * reload their data, and each content pass ends by showing or dismissing a notification permission
 * prompt.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.renlator.base.tools.util.AppUtil
import cn.renlator.base.tools.util.CalendarUtil
import cn.renlator.base.tools.util.DateUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.model.ScheduleItemModel
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.QMUIStatusBarHelper
import com.ralrato.baselib.utils.RouterParametersConstant
import com.ralrato.baselib.widget.RenlatorNotification
import com.ralrato.baselib.widget.calendar.CalendarView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.VisitorScheduleAdapter
import com.ralrato.cygnus_app_hybrid.arch.VisitorScheduleViewModel
import com.ralrato.cygnus_app_hybrid.databinding.FragmentVisitorScheduleBinding
import com.ralrato.cygnus_app_hybrid.model.PlanSituationEnum
import com.ralrato.cygnus_app_hybrid.sensordata.SensorDataHelper
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorSensorDataConstant
import com.ralrato.cygnus_app_hybrid.visitor.VisitorHomeActivity
import java.util.Calendar

/**
 * 预约tab fragment
 */
class VisitorScheduleFragment :
    BaseFragment<VisitorScheduleViewModel, FragmentVisitorScheduleBinding>() {

    private var tvChooseDay: TextView? = null
    private var tvCalendarMonth: TextView? = null
    private var tvGoalContent: TextView? = null
    private var tvMemosContent: TextView? = null
    private var tvRenewalGuide: TextView? = null
    private var tvRenewalAction: TextView? = null
    private var rvSchedule: RecyclerView? = null
    /**
     * The stubs are looked up again on each guide call, while the inflated views below are kept,
     * so each stub is inflated at most once.
     */
    private var viewStubUnpaid: ViewStub? = null
    private var viewStubFirstPayment: ViewStub? = null
    private var unpaidView: View? = null
    private var clGoalView: ConstraintLayout? = null
    private var clMemosView: ConstraintLayout? = null
    private var clRenewalGuide: ConstraintLayout? = null
    private var firstPaymentView: View? = null
    /**
     * This is null until initNotification runs, and it is set back to null when the user closes
     * the prompt for good, after which showNotification has nothing to show or dismiss.
     */
    var renlatorNotification: RenlatorNotification? = null
    private var mCalendarView: CalendarView? = null
    private var ivMemos: ImageView? = null
    /**
     * The selected day starts as today. Calendar.MONTH is zero-based, so the +1 keeps
     * chooseDayMonth in 1..12: January reads as 0 and becomes 1.
     */
    private var chooseDayYear = CalendarUtil.getCalendar().get(Calendar.YEAR)
    private var chooseDayMonth = CalendarUtil.getCalendar().get(Calendar.MONTH) + 1
    private var chooseDay = CalendarUtil.getCalendar().get(Calendar.DATE)
    /**
     * The month shown by the calendar is tracked apart from the selected day, so paging through
     * months changes these two fields but not the range of the day list.
     */
    private var chooseMonthYear = CalendarUtil.getCalendar().get(Calendar.YEAR)
    private var chooseMonth = CalendarUtil.getCalendar().get(Calendar.MONTH) + 1
    private val adapter by lazy {
        VisitorScheduleAdapter()
    }
    /**
     * These strings are lazy, so getString runs only once the fragment is attached, when
     * onMonthChange first formats the month header.
     */
    private val yearString by lazy {
        getString(R.string.year)
    }
    private val monthString by lazy {
        getString(R.string.month)
    }
    private val dayString by lazy {
        getString(R.string.day)
    }

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentVisitorScheduleBinding {
        return FragmentVisitorScheduleBinding::inflate
    }

    override fun initView() {
        (activity as? VisitorHomeActivity)?.let {
            // When the host VisitorHomeActivity's setStatusBarHeight returns true, the title bar
            // gets a top margin equal to the status bar height, so the status bar does not cover
            // it.
            if (it.setStatusBarHeight()) {
                val statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(requireContext())
                (viewBinding.titlebarScheduleTab.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    statusbarHeight
            }
        }

        // The title bar's right icon opens the plan list and tags the schedule-tab entrance as
        // sourcePage.
        viewBinding.titlebarScheduleTab.getRightIcon {
            it.setOnClickListener {
                Tracker.onClick(it)
                ARouter.getInstance().build("/visitor/recommendconsultingplanlistactivity")
                    .withString(
                        "sourcePage",
                        SensorDataHelper.ViewPlanListEnum.SCHEDULE_TAB_ENTRANCE.sourcePage
                    ).navigation()
            }
        }

        tvCalendarMonth = findViewById(R.id.tv_calendar_date)
        mCalendarView = findViewById(R.id.custom_calendar_view)
        tvChooseDay = findViewById(R.id.tv_choose_date)
        rvSchedule = findViewById(R.id.rv_schedule)

        // The observers are registered first; initGuideView then either builds the content or
        // requests payment counts.
        initObserver()
        initGuideView()
        initNotification()
    }

    /**
     * These observers stay for the whole fragment; the renewal, goals and memos observers are
     * added only on the content path.
     */
    private fun initObserver() {
        mViewModel?.hasScheduleInTimeRange?.observe(this) {
            mCalendarView?.updateMonthSchedule(it)
        }
        // Flattens the day's result: every event from each normal group comes first, then the
        // multi-day events. A null list is skipped, and setList replaces the adapter's whole list.
        mViewModel?.daySchedule?.observe(this) {
            val list = mutableListOf<ScheduleItemModel>()
            it.normalCalendarEventDtoList?.forEach { item ->
                list.addAll(item.calendarEventDtoList)
            }
            it.moreDaysCalendarEventDtoList?.let { moreDays ->
                list.addAll(moreDays)
            }
            adapter.setList(list)
        }
        mViewModel?.orderCalendar?.observe(this) {
            mCalendarView?.updateOrderCalendar(it)
        }
        // 0 shows the unpaid guide, 1 the first-payment guide and 2 the main content; any other
        // value leaves the screen as it is.
        mViewModel?.viewStatus?.observe(this) {
            when (it) {
                0 -> {
                    initUnpaidView()
                }
                1 -> {
                    initFirstPaymentView()
                }
                2 -> {
                    hideGuideView()
                }
            }
        }
    }

    /**
     * refreshData is null when called from initView and true when called from onResume. A missing
     * status counts as 0, so before any status arrives this path asks the view model for payment
     * counts rather than building content.
     */
    private fun initGuideView(refreshData: Boolean? = null) {
        val status = mViewModel?.viewStatus?.value ?: 0
        if (status > 1) {
            // hideGuideView compares refreshData with true, so a null from initView takes the full
            // build path.
            hideGuideView(refreshData)
        } else {
            mViewModel?.getUserPaymentCounts()
        }
    }

    /**
     * With refreshData true this only reloads goals and notes, because the views, click handlers
     * and observers already exist. With false or null it looks up the cards, wires them and
     * registers the observers before the first load.
     */
    private fun initPlanAndMemoView(refreshData: Boolean? = false) {
        if (refreshData == true) {
            mViewModel?.getObjectivesAndNotes()
            return
        }
        clGoalView = findViewById(R.id.cl_goals_root)
        tvGoalContent = findViewById(R.id.tv_goal_content)
        clMemosView = findViewById(R.id.cl_memos_root)
        tvMemosContent = findViewById(R.id.tv_memos_content)
        ivMemos = findViewById(R.id.iv_memo_red_dot)
        clGoalView?.setOnClickListener {
            Tracker.onClick(it)
            ARouter.getInstance().build("/visitor/VIEWCONSULTTARGETACTIVITY").navigation()
        }
        clMemosView?.setOnClickListener {
            Tracker.onClick(it)
            ARouter.getInstance().build("/visitor/VIEWMEMOLISTACTIVITY").navigation()
        }
        mViewModel?.goalsBean?.observe(this) {
            // A null goal hides the whole card; otherwise the card shows the shortTerm text.
            if (it == null) {
                clGoalView?.visibility = View.GONE
            } else {
                clGoalView?.visibility = View.VISIBLE
                tvGoalContent?.text = it.shortTerm
            }
        }
        mViewModel?.memosBean?.observe(this) {
            if (it == null) {
                clMemosView?.visibility = View.GONE
            } else {
                clMemosView?.visibility = View.VISIBLE
                tvMemosContent?.text = it.content
                // The red dot on the memo card shows only for an unread memo.
                if (it.isRead) {
                    ivMemos?.visibility = View.GONE
                } else {
                    ivMemos?.visibility = View.VISIBLE
                }
            }
        }
        mViewModel?.getObjectivesAndNotes()
    }

    /**
     * The refresh path refetches all three calendar data sets for the stored month and day. The
     * full path first sets the listener, the adapter and the headers.
     */
    private fun initCalendarAndScheduleView(refreshData: Boolean? = false) {
        if (refreshData == true) {
            getCalendarCombineData()
            return
        }
        mCalendarView?.setCalendarChangeListener(object : CalendarView.OnCalendarChangeListener {
            // Paging the calendar updates the month header and reloads both month-wide requests,
            // but it leaves the selected day and its list unchanged.
            override fun onMonthChange(year: Int, month: Int, day: Int) {
                tvCalendarMonth?.text = "$year$yearString$month$monthString"
                chooseMonthYear = year
                chooseMonth = month
                getOrderCalendar()
                getCurrentMonthViewAllSchedule()
            }

            // Selecting a day stores its year, month and day and reloads only that day's list.
            override fun onDaySelect(year: Int, month: Int, day: Int, isRestDay: Boolean) {
                tvChooseDay?.text = "$month$monthString$day$dayString"
                chooseDayYear = year
                chooseDayMonth = month
                chooseDay = day
                getSelectDayAllSchedule()
            }
        })

        rvSchedule?.adapter = adapter
        rvSchedule?.layoutManager = LinearLayoutManager(requireContext())
        adapter.setEmptyView(R.layout.adapter_visitor_plan_schedule_empty)
        adapter.run {
            // Busy items return before the type switch. Video chat and real-time text types both
            // open the same schedule screen with the item id as calendarEventId, feedback opens a
            // web view with a fixed intro, and other types do nothing.
            this.setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // 是否busytime
                val isBusy = item.isBusy
                if (isBusy) {
                    return@setOnItemClickListener
                }
                when (item.scheduleEventType) {
                    RouterParametersConstant.ScheduleEventType.BUSY_TIME -> {
                        ARouter.getInstance().build("/common/BUSYTIMEDETAILACTIVITY")
                            .withString(
                                "data", item.id
                            ).navigation()
                    }
                    RouterParametersConstant.ScheduleEventType.VIDEO_CHAT_RESERVE, RouterParametersConstant.ScheduleEventType.VIDEO_CHAT_IMMEDIATE -> {
                        ARouter.getInstance().build("/common/VIDEOCHATSCHEDULEACTIVITY")
                            .withString(
                                "calendarEventId", item.id
                            ).navigation()
                    }
                    RouterParametersConstant.ScheduleEventType.FEED_BACK -> {
                        ARouter.getInstance().build("/common/RenlatorCommonWebView")
                            .withString(
                                "data",
                                VisitorConstant.FIRST_WEEK_FEEL_COVER_INTRO()
                            )
                            .navigation()
                    }

                    RouterParametersConstant.ScheduleEventType.REALTIME_TEXT_RESERVE, RouterParametersConstant.ScheduleEventType.REALTIME_TEXT_IMMEDIATE -> {
                        ARouter.getInstance().build("/common/VIDEOCHATSCHEDULEACTIVITY")
                            .withString(
                                "calendarEventId", item.id
                            ).navigation()
                    }
                    else -> {
                    }
                }
            }
        }
        // The headers are set here once from the starting fields; later values come from the
        // listener callbacks.
        tvCalendarMonth?.text = "${chooseMonthYear}年${chooseMonth}月"
        tvChooseDay?.text = "${chooseDayMonth}月${chooseDay}日"

        getCalendarCombineData()
    }

    /**
     * Starts the order calendar, month schedule and selected-day requests in that order, all from
     * the stored month and day fields.
     */
    private fun getCalendarCombineData() {
        getOrderCalendar()
        getCurrentMonthViewAllSchedule()
        getSelectDayAllSchedule()
    }

    /**
     * ViewStub.inflate may run only once, so the inflated view is kept and reused, and the null
     * check stops inflate from running a second time.
     */
    private fun initFirstPaymentView() {
        viewStubFirstPayment = findViewById(R.id.view_stub_first_payment)
        if (firstPaymentView == null) {
            firstPaymentView = viewStubFirstPayment?.inflate()
        }
        // The main title stays hidden while a guide covers the tab.
        viewBinding.titlebarScheduleTab.getMainTitle {
            it.visibility = View.INVISIBLE
        }
        firstPaymentView?.visibility = View.VISIBLE
        // Confirming stores a payment count of 1, switches to the content and calls the activity's
        // showRedDot(false, 3). The listener is set again on each call, which replaces the
        // previous one.
        firstPaymentView?.findViewById<TextView>(R.id.btn_confirm)?.setOnClickListener {
            Tracker.onClick(it)
            MMKVUtils.setPaymentCounts(1)
            hideGuideView()
            (activity as? VisitorHomeActivity)?.showRedDot(false, 3)
        }
    }

    /**
     * Follows the same inflate-once pattern as initFirstPaymentView, but adds no button handling.
     */
    private fun initUnpaidView() {
        viewStubUnpaid = findViewById(R.id.view_stub_unpaid)
        if (unpaidView == null) {
            unpaidView = viewStubUnpaid?.inflate()
        }
        viewBinding.titlebarScheduleTab.getMainTitle {
            it.visibility = View.INVISIBLE
        }
        unpaidView?.visibility = View.VISIBLE
    }

    /**
     * Hides both guides if they were inflated and restores the title. It then builds or refreshes
     * the renewal, goals and memos, and calendar sections in that order before it decides on the
     * notification prompt.
     */
    private fun hideGuideView(refreshData: Boolean? = false) {
        unpaidView?.visibility = View.GONE
        firstPaymentView?.visibility = View.GONE
        viewBinding.titlebarScheduleTab.getMainTitle {
            it.visibility = View.VISIBLE
        }
        initRenewalGuideView(refreshData)
        initPlanAndMemoView(refreshData)
        initCalendarAndScheduleView(refreshData)
        showNotification()
    }

    private fun initRenewalGuideView(refreshData: Boolean? = false) {
        if (refreshData == true) {
            mViewModel?.getPlanSituation()
            return
        }
        clRenewalGuide = findViewById(R.id.cl_renewal_guide)
        tvRenewalGuide = findViewById(R.id.tv_renewal_guide)
        tvRenewalAction = findViewById(R.id.tv_renewal_action)

        // Any non-null situation shows the banner. An expiring plan gets the expiring text with an
        // empty action label, an expired plan gets both expired texts, and other values keep
        // whatever text was already there.
        mViewModel?.planSituation?.observe(this) {
            if (it == null) {
                clRenewalGuide?.visibility = View.GONE
            } else {
                clRenewalGuide?.visibility = View.VISIBLE
                if (it.planSituationEnum == PlanSituationEnum.ExpiringSoon.value) {
                    tvRenewalGuide?.setText(R.string.renewal_guide_expiring_soon_tips2)
                    tvRenewalAction?.text = ""
                } else if (it.planSituationEnum == PlanSituationEnum.Expired.value) {
                    tvRenewalGuide?.setText(R.string.renewal_guide_expired_tips2)
                    tvRenewalAction?.setText(R.string.renewal_action_expired2)
                }
                // The click handler is set again on every non-null emission, which replaces the
                // previous one.
                clRenewalGuide?.setOnClickListener {
                    Tracker.onClick(it)
                    ARouter.getInstance().build("/visitor/recommendconsultingplanlistactivity")
                        .withString(
                            "sourcePage",
                            SensorDataHelper.ViewPlanListEnum.SCHEDULE_TAB_GUIDE.sourcePage
                        ).navigation()
                }
            }
        }
        mViewModel?.getPlanSituation()
    }

    private fun getCurrentMonthViewAllSchedule() {
        // The range runs from the day getMonthViewFirstDay returns at 00:00:00 to the day
        // getMonthViewLatestDay returns at 23:59:59. Both are parsed to milliseconds and sent with
        // the cached user id and the time zone id.
        val startTime = DateUtil.getMilliTimeStamp(
            "${
                CalendarUtil.getMonthViewFirstDay(
                    chooseMonthYear,
                    chooseMonth,
                    1
                )
            } 00:00:00",
            "yyyy-MM-dd HH:mm:ss"
        )
        val endTime = DateUtil.getMilliTimeStamp(
            "${
                CalendarUtil.getMonthViewLatestDay(
                    chooseMonthYear,
                    chooseMonth,
                    1
                )
            } 23:59:59",
            "yyyy-MM-dd HH:mm:ss"
        )
        mViewModel?.hasScheduleInTimeRange(
            CacheUtil.get().id,
            startTime,
            endTime,
            CalendarUtil.getTimeZoneId()
        )
    }

    private fun getSelectDayAllSchedule() {
        // Month and day are zero-padded to fit yyyy-MM-dd, so month 3 and day 5 give -03-05, and
        // the range covers that one day from 00:00:00 to 23:59:59.
        val startTime = DateUtil.getMilliTimeStamp(
            "${chooseDayYear}-${String.format("%02d", chooseDayMonth)}-${
                String.format(
                    "%02d",
                    chooseDay
                )
            } 00:00:00",
            "yyyy-MM-dd HH:mm:ss"
        )
        val endTime = DateUtil.getMilliTimeStamp(
            "${chooseDayYear}-${String.format("%02d", chooseDayMonth)}-${
                String.format(
                    "%02d",
                    chooseDay
                )
            } 23:59:59",
            "yyyy-MM-dd HH:mm:ss"
        )
        mViewModel?.getAllScheduleInTimeRange(
            CacheUtil.get().id,
            startTime,
            endTime,
            CalendarUtil.getTimeZoneId()
        )
    }

    private fun getOrderCalendar() {
        // Both bounds come from Date.time, so they are in milliseconds, and the 24 * 60 * 60 * 1000
        // offset is applied in those same units: one day is subtracted from the start and added to
        // the end.
        var startDate = DateUtil.date2Date(
            CalendarUtil.getMonthViewFirstDay(
                chooseMonthYear,
                chooseMonth,
                1
            ) + " 00:00:00", "yyyy-MM-dd HH:mm:ss"
        )?.time?.minus(24 * 60 * 60 * 1000L)
        var endDate = DateUtil.date2Date(
            CalendarUtil.getMonthViewLatestDay(
                chooseMonthYear,
                chooseMonth,
                1
            ) + " 23:59:59", "yyyy-MM-dd HH:mm:ss"
        )?.time?.plus(24 * 60 * 60 * 1000L)
        // If either string fails to parse, fixed fallback bounds are used, so the request still
        // goes out.
        if (startDate == null) {
            startDate = 946656000000L
        }
        if (endDate == null) {
            endDate = 4102415999000L
        }
        mViewModel?.getOrderCalendar(startDate, endDate)
    }

    fun initNotification() {
        // The prompt is 40 dp narrower than the screen and sits 40 dp from the bottom. For
        // example, a 1080 px screen at 3 px per dp gives 1080 − 120 = 960 px.
        val width = QMUIDisplayHelper.getScreenWidth(requireContext()) - QMUIDisplayHelper.dpToPx(40)
        val marginBottom = QMUIDisplayHelper.dpToPx(40)
        renlatorNotification = RenlatorNotification(
            requireContext(),
            R.layout.layout_request_notification_permission_dialog,
            width,
            marginBottom
        ).showInFragment(this)
            .bindViewClick(R.id.tv_hide_notification_bar) {
                // Closing reports both events, dismisses the prompt for good, drops the reference
                // and stores a device flag that stops showNotification from showing the prompt
                // again.
                Tracker.onClick(it)
                VisitorEventUploadManager.reportPushByElementEvent(
                    "closeAskForPushElement",
                    VisitorSensorDataConstant.PushByElementPosition.HOMEPAGE_SCHEDULE_TAB
                )
                VisitorEventUploadManager.reportNotificationSensorData(
                    VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_9,
                    VisitorSensorDataConstant.NotificationPosition.NotificationPosition_5,
                    true
                )
                renlatorNotification!!.finalDismiss()
                renlatorNotification = null
                MMKVUtils.getDeviceMMKV().encode("schedule_tab_tinyfication", true)
            }
            .bindViewClick(R.id.tv_open_permission) {
                // Opening settings uses dismiss rather than finalDismiss and keeps the reference,
                // so the prompt can show again on a later content pass if permission is still off.
                Tracker.onClick(it)
                VisitorEventUploadManager.reportNotificationSensorData(
                    VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_9,
                    VisitorSensorDataConstant.NotificationPosition.NotificationPosition_5,
                    false
                )
                VisitorEventUploadManager.reportPushByElementEvent(
                    "turnOnPushByElement",
                    VisitorSensorDataConstant.PushByElementPosition.HOMEPAGE_SCHEDULE_TAB
                )
                AppUtil.jumpNotificationPermission()
                renlatorNotification!!.dismiss()
            }
            .position(1, QMUIDisplayHelper.dpToPx(70))
            .animationDuration(200)
    }

    /**
     * Shows the prompt only when notification permission is missing, the status is 2 and the close
     * flag is unset; it reports an ask event before make and a show event after it. In every other
     * case an existing prompt is dismissed.
     */
    fun showNotification() {
        val deviceMMKV = MMKVUtils.getDeviceMMKV()
        val nofication = deviceMMKV.decodeBool("schedule_tab_tinyfication", false)
        val hasPermission = AppUtil.checkNotificationPermission()
        if (!hasPermission && mViewModel?.viewStatus?.value == 2 && !nofication) {
            renlatorNotification?.let {
                VisitorEventUploadManager.reportPushByElementEvent(
                    "askForPushByElement",
                    VisitorSensorDataConstant.PushByElementPosition.HOMEPAGE_SCHEDULE_TAB
                )
                it.make()
                VisitorEventUploadManager.reportNotificationShowSensorData(
                    VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_9,
                    VisitorSensorDataConstant.NotificationPosition.NotificationPosition_5
                )
            }
        } else {
            renlatorNotification?.dismiss()
        }
    }

    /**
     * Each return to the tab refreshes it: with status 2 the existing sections only reload their
     * data, and otherwise payment counts are requested again.
     */
    override fun onResume() {
        super.onResume()
        initGuideView(true)
    }
}
