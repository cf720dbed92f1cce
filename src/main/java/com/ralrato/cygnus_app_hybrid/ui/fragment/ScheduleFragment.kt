/*
 * Shows a month calendar and the schedule list for the selected day, either for the signed-in user
 * or, when a consultantId argument is present, for another consultant in read-only form. initView
 * binds the views, wires the calendar callbacks and seeds chooseYear, chooseMonth and chooseDay
 * from today. It then calls scribe() to register LiveData observers and requests the calendar and
 * its settings. The calendar callbacks update the chosen-date fields, which
 * getCurrentMonthViewAllSchedule and getSelectDayAllSchedule read to build millisecond time
 * ranges. Results come back through the observers into the calendar markers, rest days and the
 * adapter, and onResume reruns both range queries.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.renlator.base.tools.util.CalendarUtil
import cn.renlator.base.tools.util.DateUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.model.ScheduleItemModel
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.widget.DefaultEdgeEffectFactory
import com.ralrato.baselib.widget.DefaultItemDecoration
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.baselib.widget.calendar.CalendarView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.ScheduleAdapter
import com.ralrato.cygnus_app_hybrid.arch.ScheduleViewModel
import com.ralrato.cygnus_app_hybrid.databinding.FragmentScheduleBinding
import com.ralrato.cygnus_app_hybrid.ui.dialog.ChooseAddScheduleTypeDialog
import java.util.Calendar
import java.util.Collections

class ScheduleFragment : BaseFragment<ScheduleViewModel, FragmentScheduleBinding>() {

    /**
     * consultantId 存在时是查看其他老师的日历
     */
    private val consultantId by lazy {
        // Read lazily from the fragment arguments; when it is null, every request falls back to
        // the cached id from CacheUtil.
        arguments?.getString("consultantId", null)
    }

    /**
     * 自定义日历
     */
    private lateinit var calendarView: CalendarView

    /**
     * 顶部月份标题
     */
    private lateinit var tvTitle: TextView

    /**
     * 回到今天
     */
    private lateinit var tvToday: TextView

    /**
     * 选中的日期
     */
    private lateinit var tvChooseDate: TextView

    private lateinit var rvSchedule: RecyclerView
    private lateinit var adapter: ScheduleAdapter

    /**
     * 添加日历按钮
     */
    private lateinit var ivAddScheduleType: ImageView

    /**
     * 添加日历类型选择弹窗
     */
    private var mChooseAddScheduleTypeDialog: ChooseAddScheduleTypeDialog? = null

    /**
     * 老师个人日历tip desc
     */
    private lateinit var viewStubScheduleTip: ViewStub

    /**
     * 老师日历中的休息日tip desc
     */
    private lateinit var viewStubRestDay: ViewStub
    /**
     * Kept after the first inflation, because a ViewStub can be inflated only once; later rest-day
     * checks only toggle its visibility.
     */
    private var restDayView: View? = null

    /**
     * 当前选中的年
     */
    private var chooseYear = 0

    /**
     * 当前选中的月
     */
    private var chooseMonth = 0

    /**
     * 当前选中的天
     */
    private var chooseDay = 1

    /**
     * Returns the generated binding's inflate function reference, which matches the (inflater,
     * parent, attachToParent) signature required here.
     */
    override fun getInflater(): (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentScheduleBinding {
        return FragmentScheduleBinding::inflate
    }

    override fun initView() {
        calendarView = findViewById(R.id.custom_calendar_view)
        tvTitle = findViewById(R.id.tv_date)
        tvToday = findViewById(R.id.tv_today)
        tvChooseDate = findViewById(R.id.tv_choose_date)
        rvSchedule = findViewById(R.id.rv_schedule)
        ivAddScheduleType = findViewById(R.id.iv_add_schedule)
        viewStubScheduleTip = findViewById(R.id.view_schedule_tip)
        viewStubRestDay = findViewById(R.id.view_stub_rest_day)

        //判断是否是老师自己的日历
        if (consultantId.isNullOrEmpty()) {
            ivAddScheduleType.visibility = View.VISIBLE
        } else {
            ivAddScheduleType.visibility = View.GONE
            // After inflation, setting visibility on the stub is forwarded to the inflated view,
            // so the close icon hides the tip.
            viewStubScheduleTip.inflate()
                .findViewById<IconFontTextView>(R.id.iv_tip_close).setOnClickListener {
                    viewStubScheduleTip.visibility = View.GONE
                }
        }

        calendarView.setCalendarChangeListener(object : CalendarView.OnCalendarChangeListener {
            override fun onMonthChange(year: Int, month: Int, day: Int) {
                // The month arrives 1-based and is shown as is. The month range is refetched
                // because the days visible in the month view change.
                tvTitle.text = "${year}年${month}月"
                chooseYear = year
                chooseMonth = month
                updateTodayButtonVisible()
                //重设月份后需要重新刷一次
                getCurrentMonthViewAllSchedule()
            }

            override fun onDaySelect(year: Int, month: Int, day: Int, isRestDay: Boolean) {
                updateTodayButtonVisible()

                val selectDayCal = CalendarUtil.calendar
                // Calendar months are 0-based, so month 3 sets Calendar.MONTH to 2. DAY_OF_WEEK
                // runs from 1 (Sunday) to 7, so subtracting 1 indexes WEEK_DESC from 0 to 6.
                selectDayCal.set(year, month - 1, day)
                chooseYear = year
                chooseMonth = month
                chooseDay = day
                tvChooseDate.text =
                    "${month}月${day}日 ${CalendarUtil.WEEK_DESC[selectDayCal[Calendar.DAY_OF_WEEK] - 1]}"
                // Reads the chooseYear, chooseMonth and chooseDay just set; on a rest day of
                // another consultant it returns without a request.
                getSelectDayAllSchedule()
            }
        })

        adapter = ScheduleAdapter()
        rvSchedule.adapter = adapter
        rvSchedule.layoutManager = LinearLayoutManager(requireContext())
        rvSchedule.addItemDecoration(DefaultItemDecoration())
        rvSchedule.edgeEffectFactory = DefaultEdgeEffectFactory()
        adapter.setEmptyView(R.layout.adapter_schedule_empty)
        //条目点击
        adapter.setOnItemClickListener { ada, view, position ->
            val schedule = adapter.getItem(position)
            // Busy entries cannot be opened; any other entry routes to the video-chat schedule
            // page with its event id.
            if (schedule.isBusy) return@setOnItemClickListener
            ARouter.getInstance().build("/common/VIDEOCHATSCHEDULEACTIVITY")
                .withString("calendarEventId", schedule.id).navigation()
        }

        //设置当前时间
        val currentCal = CalendarUtil.calendar
        // currentCal is captured once here, and the today-button closure reuses it, so "today"
        // means the date at the time initView ran.
        chooseYear = currentCal.get(Calendar.YEAR)
        // Converts to the 1-based month the rest of the fragment uses.
        chooseMonth = currentCal.get(Calendar.MONTH) + 1
        chooseDay = currentCal.get(Calendar.DAY_OF_MONTH)
        tvTitle.text = "${chooseYear}年${chooseMonth}月"
        tvChooseDate.text =
            "${currentCal[Calendar.MONTH] + 1}月${currentCal[Calendar.DAY_OF_MONTH]}日 ${
                CalendarUtil.WEEK_DESC[currentCal[Calendar.DAY_OF_WEEK] - 1]
            }"
        tvToday.setOnClickListener {
            calendarView.chooseDate(
                currentCal[Calendar.YEAR],
                currentCal[Calendar.MONTH] + 1,
                currentCal[Calendar.DAY_OF_MONTH]
            )
        }

        //日历新增按钮
        ivAddScheduleType.setOnClickListener {
            // The dialog is created on the first tap and reused for later taps.
            if (mChooseAddScheduleTypeDialog == null) {
                mChooseAddScheduleTypeDialog = ChooseAddScheduleTypeDialog(requireContext())
            }
            mChooseAddScheduleTypeDialog?.show()
        }

        // Observers are registered before the two requests, and both requests use consultantId or
        // the cached own id.
        scribe()
        mViewModel?.getMyCalendar(consultantId ?: CacheUtil.get().getId())
        mViewModel?.getMyCalendarSetting(consultantId ?: CacheUtil.get().getId())
    }

    fun scribe() {
        mViewModel?.hasScheduleInTimeRange!!.observe(this) {
            // The month-range result feeds the calendar's per-day schedule markers.
            calendarView.updateMonthSchedule(it)
        }

        mViewModel?.myCalendarSetting!!.observe(this) {
            // Rest days can arrive after a day is already selected, so the selection is rechecked
            // to show or hide the rest-day tip.
            calendarView.updateMonthRestDaySchedule(it.restDays)
            //判断选中的是否是休息日并显示
            checkIsShowRestDay()
        }

        // Flattens the per-date groups and the multi-day events into one list, then sorts it by
        // ScheduleItemModel's natural ordering before replacing the adapter contents.
        mViewModel?.daySchedule!!.observe(this) { scheduleModel ->
            val list = arrayListOf<ScheduleItemModel>()
            scheduleModel.normalCalendarEventDtoList?.forEach { scheduleDateModel ->
                list.addAll(scheduleDateModel.calendarEventDtoList)
            }
            scheduleModel.moreDaysCalendarEventDtoList?.let { moreDatList ->
                list.addAll(moreDatList)
            }
            //排序
            Collections.sort(list)
            adapter.setList(list)
        }
    }

    /**
     * 获取当前月中的全部日程
     */
    fun getCurrentMonthViewAllSchedule() {
        // The range spans the month view's first to last displayed day, which can include days of
        // adjacent months. The date's toString must match yyyy-MM-dd for the pattern to parse.
        val startTime = DateUtil.getMilliTimeStamp(
            CalendarUtil.getMonthViewFirstDay(chooseYear, chooseMonth, 1).toString() + " 00:00:00",
            "yyyy-MM-dd HH:mm:ss"
        )
        val endTime = DateUtil.getMilliTimeStamp(
            CalendarUtil.getMonthViewLatestDay(chooseYear, chooseMonth, 1).toString() + " 23:59:59",
            "yyyy-MM-dd HH:mm:ss"
        )
        mViewModel?.hasScheduleInTimeRange(
            consultantId ?: CacheUtil.get().getId(),
            startTime,
            endTime,
            CalendarUtil.getTimeZoneId()
        )
    }

    /**
     * 获取当天选中的日程
     */
    fun getSelectDayAllSchedule() {
        //判断是否是休息日【查看其他老师日历时休息日不获取日程】
        if (checkIsShowRestDay()) return

        //自己的日历获取全天的，查看其他老师日历时只获取当天9点到23点的
        val startTimeStr = if (consultantId.isNullOrEmpty()) "00:00:00" else "09:00:00"
        val endTimeStr = if (consultantId.isNullOrEmpty()) "23:59:59" else "23:00:00"
        // Month and day are zero-padded so the string fits the pattern; for example, month 3 and
        // day 7 give "-03-07 09:00:00" when viewing another consultant.
        val startTime = DateUtil.getMilliTimeStamp(
            "${chooseYear}-${String.format("%02d", chooseMonth)}-${
                String.format(
                    "%02d",
                    chooseDay
                )
            } $startTimeStr",
            "yyyy-MM-dd HH:mm:ss"
        )
        val endTime = DateUtil.getMilliTimeStamp(
            "${chooseYear}-${String.format("%02d", chooseMonth)}-${
                String.format(
                    "%02d",
                    chooseDay
                )
            } $endTimeStr",
            "yyyy-MM-dd HH:mm:ss"
        )
        mViewModel?.getAllScheduleInTimeRange(
            consultantId ?: CacheUtil.get().getId(),
            startTime,
            endTime,
            CalendarUtil.getTimeZoneId()
        )
    }

    /**
     * 查看其他老师日历时判断选中当天是否是休息日，是则弹出提示内容
     * @return true 是休息日
     */
    private fun checkIsShowRestDay(): Boolean {
        // Applies only when viewing another consultant. The list is cleared so the previous day's
        // items do not stay visible under the rest-day tip.
        if (!consultantId.isNullOrEmpty() && calendarView.checkSelectDayIsRestDay()) {
            adapter.setList(arrayListOf())
            if (restDayView == null) {
                restDayView = viewStubRestDay.inflate()
            }
            restDayView?.visibility = View.VISIBLE
            return true
        } else {
            restDayView?.visibility = View.GONE
            return false
        }

    }

    fun updateTodayButtonVisible() {
        val currentCal = CalendarUtil.calendar
        val chooseCal = CalendarUtil.calendar
        // Compares the calendar's current date with today by year, month and day only, and hides
        // the button when they already match.
        chooseCal.time = calendarView.getCurrentDate()
        if (chooseCal[Calendar.YEAR] == currentCal[Calendar.YEAR]
            && chooseCal[Calendar.MONTH] == currentCal[Calendar.MONTH]
            && chooseCal[Calendar.DAY_OF_MONTH] == currentCal[Calendar.DAY_OF_MONTH]
        ) {
            tvToday.visibility = View.GONE
        } else {
            tvToday.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        //每次resume都刷新下
        getCurrentMonthViewAllSchedule()
        getSelectDayAllSchedule()
    }
}
