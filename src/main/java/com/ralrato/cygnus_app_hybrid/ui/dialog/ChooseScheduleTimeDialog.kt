/*
 * Implements a bottom-sheet dialog for picking a schedule start and end time with three wheels
 * (day, hour, minute) that edit whichever of the two times is selected. Both times are held as
 * "yyyy-MM-dd HH:mm:ss" strings in choosedStartTime and choosedEndTime. Wheel changes flow through
 * updateSelectTime, which rewrites the active string, carries the end along at start plus the
 * default length when the start moves, validates with checkTime and refreshes the duration label.
 * show reads lateinit fields assigned in initView, so initView must have run first. Confirm passes
 * the strings to onChooseTimeRange only when checkTime returns 0; any other result shows a toast
 * for the failed rule.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.baselib.utils.CalendarData
import com.ralrato.baselib.utils.CalendarUtil
import com.ralrato.baselib.utils.DateUtil
import com.ralrato.baselib.utils.Logger
import com.ralrato.baselib.utils.ScheduleTimeRangeConfig
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

/**
 * Subclasses supply onChooseTimeRange. Callers should set scheduleTimeRangeConfig and the two
 * enable flags before show, because updateNormalChooseTime reads all of them.
 */
abstract class ChooseScheduleTimeDialog(context: Context) : BaseBottomDialog(context) {
    private var TAG = "ChooseScheduleTimeDialog"

    /**
     * Supplies the default offset from now, the default length, the allowed lead time and the
     * allowed duration. checkTime and updateTimeRange also compare it against
     * IMMEDIATE_SCHEDULE_TIME_CONFIG and BUSY_TIME_SCHEDULE_TIME_CONFIG.
     */
    var scheduleTimeRangeConfig = ScheduleTimeRangeConfig.RESERVE_SCHEDULE_TIME_CONFIG

    private lateinit var tvCancel: TextView
    private lateinit var tvDeter: TextView
    private lateinit var tvStartTime: TextView
    private lateinit var tvEndTime: TextView
    private lateinit var tvTimeZone: TextView

    private lateinit var datePicker: WheelView
    private lateinit var hourPicker: WheelView
    private lateinit var minutesPicker: WheelView
    private lateinit var tvChooseTimeRange: TextView
    /**
     * Day wheel index 0 corresponds to rangeStartDate, and every day offset in this class is
     * measured from it.
     */
    private lateinit var rangeStartDate: Date
    private lateinit var rangeEndDate: Date

    /**
     * Must stay in the "yyyy-MM-dd HH:mm:ss" pattern, because checkTime, updateTimeRange and the
     * update methods parse it back with that pattern.
     */
    private lateinit var choosedStartTime: String
    private lateinit var choosedEndTime: String

    /**
     * When false, taps on that label are ignored and the label is shown in color99. A disabled
     * start also forces isChooseStartTime to false in updateNormalChooseTime.
     */
    var isEnableChooseStartTime = true
    var isEnableChooseEndTime = true

    /**
     * Called with the default range on every show through updateNormalChooseTime, and again with
     * the chosen range when confirm passes checkTime.
     */
    abstract fun onChooseTimeRange(startTime: String, endTime: String)
    /**
     * Defaults are recomputed before the dialog appears, so each show resets both times from the
     * current config.
     */
    override fun show() {
        updateNormalChooseTime()
        super.show()
    }

    /**
     * Wires the listeners and then builds the wheel adapters. setDatePick must run before anything
     * reads rangeStartDate.
     */
    override fun initView(view: View) {
        setScrollEnable(false)

        tvCancel = view.findViewById(R.id.tv_cancel)
        tvDeter = view.findViewById(R.id.tv_deter)
        tvStartTime = view.findViewById(R.id.tv_start_time)
        tvEndTime = view.findViewById(R.id.tv_end_time)
        tvTimeZone = view.findViewById(R.id.tv_time_zone)

        datePicker = view.findViewById(R.id.date_pick)
        hourPicker = view.findViewById(R.id.time_hour_pick)
        minutesPicker = view.findViewById(R.id.time_minutes_pick)
        tvChooseTimeRange = view.findViewById(R.id.tv_time_range)

        tvCancel.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvDeter.setOnClickListener {
            val time = checkTime()
            // Result codes follow checkTime. Only -2 and -4 also recolor the start label, because
            // both rules concern the start relative to now.
            if (time == 0) {
                onChooseTimeRange(choosedStartTime, choosedEndTime)
                dismiss()
            } else if (time == -1) {
                ToastUtils.showLong(context.getString(R.string.schedule_endtime_cant_before_start_time))
            } else if (time == -2) {
                ToastUtils.showLong(context.getString(R.string.schedule_start_time_cant_before_current_time))
                tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.colorff3e32))
            } else if (time == -3) {
                ToastUtils.showLong(context.getString(R.string.schedule_time_over_error))
            } else if (time == -4) {
                tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.colorff3e32))
                ToastUtils.showLong(
                    String.format(
                        context.getString(R.string.reserve_schedule_time_before_error_format),
                        scheduleTimeRangeConfig.mMinAfterCurrentTimeMinutes
                    )
                )
            } else if (time == -5) {
                // The maximum duration is shown in hours: 150 minutes becomes 150/60.0 = 2.5, and
                // 120 becomes "2" after stripTrailingZeros.
                ToastUtils.showLong(
                    String.format(
                        context.getString(R.string.schedule_time_minutes_hours_range_over_format),
                        scheduleTimeRangeConfig.mMinTimeRangeMinutes,
                        BigDecimal(scheduleTimeRangeConfig.mMaxTimeRangeMinutes / 60.0).stripTrailingZeros()
                            .toPlainString()
                    )
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // 设置时区
        tvTimeZone.text = CalendarUtil.getTimeZoneDisplayNameAndGMT();

        // All three wheels share the same cyclic, seven-row style.
        initWheelViewConfig(datePicker)
        initWheelViewConfig(hourPicker)
        initWheelViewConfig(minutesPicker)

        // setDatePick assigns rangeStartDate and rangeEndDate, which every later day offset
        // depends on.
        setDatePick()
        setHourPick()
        setMinutes()
        tvStartTime.setOnClickListener {
            when (it) {
                tvStartTime -> {
                    if (!isEnableChooseStartTime) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        return@setOnClickListener
                    }
                    isChooseStartTime = true
                    tvStartTime.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.theme_txt_color
                        )
                    )
                    if (isEnableChooseEndTime) {
                        tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.color1f))
                    }
                    // updateTimeRange clears the duration label here because isChooseStartTime is
                    // now true. The start is then reset to end minus mNormalTimeRange, and the
                    // wheels move to it.
                    updateTimeRange()
                    updateStartTimeByEndTime()

                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
        tvEndTime.setOnClickListener {
            when (it) {
                tvEndTime -> {
                    if (!isEnableChooseEndTime) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        return@setOnClickListener
                    }
                    isChooseStartTime = false
                    if (isEnableChooseStartTime) {
                        tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.color1f))
                    }
                    tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.theme_txt_color))
                    // With isChooseStartTime false the duration label can show. The end is then
                    // reset to start plus mNormalTimeRange, and the wheels jump there.
                    updateTimeRange()
                    updatePositionEndTimeByStartTime()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }

    /**
     * Selects which time the wheels edit. updateSelectTime, updateTimeRange and
     * updateNormalChooseTime all branch on it.
     */
    var isChooseStartTime = true

    /***
     * 按配置设置默认选中的开始时间和结束时间
     */
    fun updateNormalChooseTime() {
        val calendar = CalendarUtil.getCalendar()
        // The default start is the calendar value plus mAfterCurrentTimeMinutes, so 10:07 with an
        // offset of 30 gives 10:37. A zero or negative offset adds nothing.
        if (scheduleTimeRangeConfig.mAfterCurrentTimeMinutes > 0) {
            calendar.add(Calendar.MINUTE, scheduleTimeRangeConfig.mAfterCurrentTimeMinutes)
        }
        // When the start is being edited, the wheels are placed on the default start. For hour and
        // minute the index equals the value, because their lists start at 0.
        if (isChooseStartTime && isEnableChooseStartTime) {
            val dayOffset =
                CalendarUtil.getDayOffsetNoMonthDiff(rangeStartDate, calendar.time)
            datePicker.currentItem = dayOffset

            val hour = calendar[Calendar.HOUR_OF_DAY]
            hourPicker.currentItem = hour

            val second = calendar[Calendar.MINUTE]
            minutesPicker.currentItem = second

            tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.theme_txt_color))
            if (isEnableChooseEndTime) {
                tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.color1f))
            }

        }
        val start = calendar.time.time / 1000
        tvStartTime.text = DateUtil.getFormatTime(
            start,
            "HH:mm"
        ) + "\n" + DateUtil.getFormatTime(start, "MM月dd日")
        // The start gets seconds 59 and the end seconds 00, so getTimeRangeMinutes rounds up to
        // whole minutes. For example, 10:37:59 to 11:07:00 is 1741 s, and (1741+59)/60 = 30.
        choosedStartTime = DateUtil.getFormatTime(start, "yyyy-MM-dd HH:mm") + ":59"

        // The same calendar now advances to the default end. As a result, the branch below points
        // the wheels at the end rather than the start.
        calendar.add(Calendar.MINUTE, scheduleTimeRangeConfig.mNormalTimeRange)
        val end = calendar.time.time / 1000
        tvEndTime.text = DateUtil.getFormatTime(
            end,
            "HH:mm"
        ) + "\n" + DateUtil.getFormatTime(end, "MM月dd日")
        choosedEndTime = DateUtil.getFormatTime(end, "yyyy-MM-dd HH:mm") + ":00"

        // Runs when the end is being edited or the start is locked; at this point the calendar
        // already holds the end time.
        if (!isChooseStartTime || !isEnableChooseStartTime) {
            val dayOffset =
                CalendarUtil.getDayOffsetNoMonthDiff(rangeStartDate, calendar.time)
            datePicker.currentItem = dayOffset

            val hour = calendar[Calendar.HOUR_OF_DAY]
            hourPicker.currentItem = hour

            val second = calendar[Calendar.MINUTE]
            minutesPicker.currentItem = second
            if (isEnableChooseStartTime) {
                tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.color1f))
            }
            tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.theme_txt_color))
        }

        // A locked start is shown in color99 and editing is forced onto the end, so later wheel
        // moves change only choosedEndTime.
        if (!isEnableChooseStartTime) {
            tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.color99))
            tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.theme_txt_color))
            isChooseStartTime = false
        }
        if (!isEnableChooseEndTime) {
            tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.color99))
        }
        updateTimeRange()
        // Callers are notified of the defaults at once, without waiting for confirm.
        onChooseTimeRange(choosedStartTime, choosedEndTime)
    }

    /**
     * 结束时间变化需要联动设置开始时间
     */
    fun updateStartTimeByEndTime() {
        val calendar = CalendarUtil.getCalendar()
        calendar.time = DateUtil.date2Date(choosedEndTime, "yyyy-MM-dd HH:mm:ss")

        // The start is derived backward from the end. An end of 11:00:00 with an mNormalTimeRange
        // of 30 gives a start of 10:30:00.
        calendar.add(Calendar.MINUTE, -scheduleTimeRangeConfig.mNormalTimeRange)
        val dayOffset =
            CalendarUtil.getDayOffsetNoMonthDiff(rangeStartDate, calendar.time)
        datePicker.currentItem = dayOffset

        val hour = calendar[Calendar.HOUR_OF_DAY]
        hourPicker.currentItem = hour

        val second = calendar[Calendar.MINUTE]
        minutesPicker.currentItem = second

        val start = calendar.time.time / 1000
        tvStartTime.text = DateUtil.getFormatTime(
            start,
            "HH:mm"
        ) + "\n" + DateUtil.getFormatTime(start, "MM月dd日")
        // Formats with ss rather than the fixed :59 used in updateNormalChooseTime, so the start
        // keeps the end's seconds.
        choosedStartTime = DateUtil.getFormatTime(start, "yyyy-MM-dd HH:mm:ss")
    }

    /**
     * 开始时间变化需要联动设置结束时间
     */
    fun updatePositionEndTimeByStartTime() {
        val calendar = CalendarUtil.getCalendar()
        calendar.time = DateUtil.date2Date(choosedStartTime, "yyyy-MM-dd HH:mm:ss")

        // Mirrors updateStartTimeByEndTime: the end becomes start plus mNormalTimeRange, and the
        // wheels move to the end because editing has switched to it.
        calendar.add(Calendar.MINUTE, scheduleTimeRangeConfig.mNormalTimeRange)
        val dayOffset =
            CalendarUtil.getDayOffsetNoMonthDiff(rangeStartDate, calendar.time)
        datePicker.currentItem = dayOffset

        val hour = calendar[Calendar.HOUR_OF_DAY]
        hourPicker.currentItem = hour

        val second = calendar[Calendar.MINUTE]
        minutesPicker.currentItem = second

        val end = calendar.time.time / 1000
        tvEndTime.text = DateUtil.getFormatTime(
            end,
            "HH:mm"
        ) + "\n" + DateUtil.getFormatTime(end, "MM月dd日")
        choosedEndTime = DateUtil.getFormatTime(end, "yyyy-MM-dd HH:mm:ss")
    }

    /**
     * 开始时间加默认时长作为结束时间
     */
    fun updateEndTimeByStartTime() {
        val calendar = CalendarUtil.getCalendar()
        calendar.time = DateUtil.date2Date(choosedStartTime, "yyyy-MM-dd HH:mm:ss")

        // Uses the same arithmetic but leaves the wheels alone, because it runs while the wheels
        // are editing the start.
        calendar.add(Calendar.MINUTE, scheduleTimeRangeConfig.mNormalTimeRange)
        val end = calendar.time.time / 1000
        tvEndTime.text = DateUtil.getFormatTime(
            end,
            "HH:mm"
        ) + "\n" + DateUtil.getFormatTime(end, "MM月dd日")
        choosedEndTime = DateUtil.getFormatTime(end, "yyyy-MM-dd HH:mm:ss")
    }

    override fun layoutId(): Int {
        return R.layout.dialog_choose_schedule_time
    }


    /**
     * 日期选择
     */
    private fun setDatePick() {
        // The day wheel spans from one year before to one year after the calendar's current value.
        val calendar = CalendarUtil.getCalendar()
        calendar.add(Calendar.YEAR, -1)
        rangeStartDate = calendar.time

        calendar.add(Calendar.YEAR, 2)
        rangeEndDate = calendar.time
        Logger.e(
            TAG,
            "setDatePick\t ${DateUtil.getFormatTime(
                rangeStartDate.time / 1000,
                "yyyy-MM-dd HH:mm:ss"
            )}\t " +
                    "${DateUtil.getFormatTime(rangeEndDate.time / 1000, "yyyy-MM-dd HH:mm:ss")}"
        )

        // One CalendarData is built per day offset, and offset i is the wheel index. This is why
        // getSelectTime can map currentItem back through getDateByOffsetNoMonthStartDiff.
        val daysInRange = CalendarUtil.getDaysInRange(rangeStartDate, rangeEndDate)
        val days = ArrayList<CalendarData>()
        for (i in 0 until daysInRange) {
            val date = CalendarUtil.getDateByOffsetNoMonthStartDiff(rangeStartDate, i)
            val calendar = CalendarUtil.getCalendar()
            calendar.time = date

            val calendarData = CalendarData()
            calendarData.year = calendar[Calendar.YEAR]
            calendarData.month = calendar[Calendar.MONTH] + 1
            calendarData.day = calendar[Calendar.DAY_OF_MONTH]
            calendarData.simpleDisplayName =
                DateUtil.getFormatTime(date.time / 1000, "MM月dd日")
            days.add(calendarData)
        }
        // The item count is daysInRange, which matches the size of days, so getItem stays in
        // bounds.
        datePicker.adapter = object : WheelAdapter<CalendarData> {
            override fun getItemsCount(): Int {
                return daysInRange
            }

            override fun getItem(index: Int): CalendarData {
                return days[index]
            }

            override fun indexOf(o: CalendarData): Int {
                return days.indexOf(o)
            }

        }
        // Any day change goes to updateSelectTime, which re-reads all three wheels rather than
        // only this one.
        datePicker.setOnItemSelectedListener {
            updateSelectTime()
        }
    }

    /**
     * 小时选择
     */
    private fun setHourPick() {
        val list = ArrayList<Int>()
        // The index equals the hour, so currentItem is used directly as the hour in getSelectTime
        // and is set directly from Calendar.HOUR_OF_DAY.
        for (i in 0..23) {
            list.add(i)
        }
        hourPicker.adapter = ArrayWheelAdapter(list)
        hourPicker.setOnItemSelectedListener {
            updateSelectTime()
        }
    }

    /**
     * 分钟选择
     */
    private fun setMinutes() {
        val list = ArrayList<Int>()
        for (i in 0..59) {
            list.add(i)
        }
        minutesPicker.adapter = ArrayWheelAdapter(list)
        minutesPicker.setOnItemSelectedListener {
            updateSelectTime()
        }
    }

    private fun initWheelViewConfig(wheelTime: WheelView) {
        wheelTime.setItemsVisibleCount(7) //设置显示的条目个数
        wheelTime.setAlphaGradient(true)
        // Cyclic wheels wrap independently: scrolling the minute from 59 to 0 does not change the
        // hour or the day.
        wheelTime.setCyclic(true)

        wheelTime.setDividerColor(ContextCompat.getColor(context, R.color.transparent));
        wheelTime.setTextColorOut(ContextCompat.getColor(context, R.color.colorc2));
        wheelTime.setTextColorCenter(ContextCompat.getColor(context, R.color.color1f));
        wheelTime.isCenterLabel(true)
    }

    /**
     * Rebuilds the active time from the wheels. Editing the start carries the end along at start
     * plus mNormalTimeRange, while editing the end leaves the start alone. So only end edits
     * change the duration.
     */
    fun updateSelectTime() {
        if (isChooseStartTime) {
            choosedStartTime = getSelectTime()
            var date = DateUtil.date2Date(choosedStartTime, "yyyy-MM-dd HH:mm:ss")!!
            var start = date.time / 1000
            tvStartTime.text = DateUtil.getFormatTime(
                start,
                "HH:mm"
            ) + "\n" + DateUtil.getFormatTime(start, "MM月dd日")
            // Runs after choosedStartTime is updated, so the end follows the new start.
            updateEndTimeByStartTime()
        } else {
            choosedEndTime = getSelectTime()
            var date = DateUtil.date2Date(choosedEndTime, "yyyy-MM-dd HH:mm:ss")!!
            var end = date.time / 1000
            tvEndTime.text = DateUtil.getFormatTime(
                end,
                "HH:mm"
            ) + "\n" + DateUtil.getFormatTime(end, "MM月dd日")
        }
        // On success the edited label is highlighted and the other editable one is dimmed. On
        // failure the label tied to the failed rule gets colorff3e32.
        val checkTime = checkTime()
        if (checkTime == 0) {
            if (isChooseStartTime && isEnableChooseStartTime) {
                tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.theme_txt_color))
                if (isEnableChooseEndTime) {
                    tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.color1f))
                }
            } else {
                if (!isChooseStartTime && isEnableChooseEndTime) {
                    tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.theme_txt_color))
                    if (isEnableChooseStartTime) {
                        tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.color1f))
                    }
                }
            }
        } else {
            // While the start is being edited, any failure marks the start label.
            if (isChooseStartTime) {
                tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.colorff3e32))
            } else {
                // While the end is being edited, -2, -3 and -4 concern the start, so the start turns
                // red instead of the end.
                if (checkTime == -4 || checkTime == -3 || checkTime == -2) {
                    tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.colorff3e32))
                } else {
                    tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.colorff3e32))
                }
            }
        }
        updateTimeRange()
    }

    /**
     * 获取滑动控件时间
     */
    fun getSelectTime(): String {
        // The wheel index is a day offset from rangeStartDate.
        val dateByOffsetNoMonthStartDiff =
            CalendarUtil.getDateByOffsetNoMonthStartDiff(
                rangeStartDate,
                datePicker.currentItem
            )

        // Seconds are fixed at 59, so hour 9 and minute 5 on the selected day give "... 09:05:59".
        return DateUtil.getFormatTime(
            dateByOffsetNoMonthStartDiff.time / 1000,
            "yyyy-MM-dd"
        ) + " " + String.format(
            "%02d",
            hourPicker.currentItem
        ) + ":" + String.format("%02d", minutesPicker.currentItem) + ":59"
    }

    /**
     * 校验时间是否合理
     * @return 0:校验成功  -1：结束时间不晚于开始时间  -2：开始时间早于当前时间  -3：开始时间距当前时间过长
     *  -4：开始时间距当前时间不足  -5：时长不在允许范围内
     */
    fun checkTime(): Int {
        // Rules are checked in this order and the first failure returns, so a range that breaks
        // several rules reports only the earliest one in the sequence.
        Logger.e(TAG, "checkTime \t $choosedStartTime\t$choosedEndTime")
        val instance = CalendarUtil.getCalendar()
        val startTime = DateUtil.date2Date(choosedStartTime, "yyyy-MM-dd HH:mm:ss")!!
        val endTime = DateUtil.date2Date(choosedEndTime, "yyyy-MM-dd HH:mm:ss")!!
        val nowTime = instance.time
        // Equal start and end times also fail with -1.
        if (!endTime.after(startTime)) {
            Logger.e(TAG, "开始时间大于结束时间")
            return -1
        }

        // The -2 rule applies only when the config is not IMMEDIATE_SCHEDULE_TIME_CONFIG and
        // mCheckTimeRangeMustBeFutureTime is set. Otherwise a past start moves on to the next
        // checks.
        if (nowTime.after(startTime) && scheduleTimeRangeConfig != ScheduleTimeRangeConfig.IMMEDIATE_SCHEDULE_TIME_CONFIG) {
            if (scheduleTimeRangeConfig.mCheckTimeRangeMustBeFutureTime) {
                Logger.e(TAG, "开始时间小于当前时间")
                return -2
            }
        }
        // Gives the minutes from now to the start, rounded up. A start of 10:05:59 with now at
        // 10:04:10 is 109 s, so (109+59)/60 = 2. A past start gives zero or a negative count.
        val startCurrentMinutes = getTimeRangeMinutes(
            startTime.time,
            nowTime.time
        )
        // A zero or negative limit turns off the -3 bound, and the same applies to the -4 bound
        // below.
        if (scheduleTimeRangeConfig.mMaxAfterCurrentTimeMinutes > 0 && startCurrentMinutes > scheduleTimeRangeConfig.mMaxAfterCurrentTimeMinutes) {
            Logger.e(TAG, "开始时间超过了当前时间 $startCurrentMinutes")
            return -3
        }
        if (scheduleTimeRangeConfig.mMinAfterCurrentTimeMinutes > 0 && startCurrentMinutes < scheduleTimeRangeConfig.mMinAfterCurrentTimeMinutes) {
            Logger.e(TAG, "开始时间不够超过当前时间 $startCurrentMinutes")
            return -4
        }
        // The duration bounds are always enforced, and both limits are inclusive.
        val currentTimeRageMinutes = getTimeRangeMinutes(endTime.time, startTime.time)
        if (currentTimeRageMinutes < scheduleTimeRangeConfig.mMinTimeRangeMinutes
            || currentTimeRageMinutes > scheduleTimeRangeConfig.mMaxTimeRangeMinutes
        ) {
            Logger.e(TAG, "时长范围不满足 $currentTimeRageMinutes")
            return -5
        }
        return 0
    }

    /**
     * 获取时间分钟间隔
     */
    fun getTimeRangeMinutes(endTime: Long, startTime: Long): Int {
        // 当有秒数时候 按照最大值下一个分钟进位
        return (((endTime - startTime) / 1000 + 59) / 60).toInt()
    }

    /**
     * 更新时长时间范围
     */
    fun updateTimeRange() {
        // The label is cleared first, so any duration that matches no case below leaves it empty.
        tvChooseTimeRange.text = ""
        // The duration label shows only while the end is being edited.
        if (isChooseStartTime) {
            return
        }
        var startTime = DateUtil.date2Date(choosedStartTime, "yyyy-MM-dd HH:mm:ss")!!
        var endTime = DateUtil.date2Date(choosedEndTime, "yyyy-MM-dd HH:mm:ss")!!
        val timeRangeMinutes = getTimeRangeMinutes(endTime.time, startTime.time)
        // Under an hour, only multiples of 30 and exactly 45 get a label. For example, 30 shows
        // "(30分钟)" while 20 shows nothing.
        if (timeRangeMinutes < 60) { // 小于1小时
            if (timeRangeMinutes == 45)
                tvChooseTimeRange.text = "(45分钟)"
            else if (timeRangeMinutes % 30 == 0)
                tvChooseTimeRange.text = "($timeRangeMinutes" + "分钟)"
        } else {
            if (timeRangeMinutes % 30 == 0) { // 半小时的整数倍
                // The busy-time config labels every half hour up to 240 minutes, such as 150 shown
                // as "(2.5小时)".
                if (scheduleTimeRangeConfig == ScheduleTimeRangeConfig.BUSY_TIME_SCHEDULE_TIME_CONFIG && timeRangeMinutes <= 240) {
                    tvChooseTimeRange.text = "(" + BigDecimal(timeRangeMinutes / 60.0).stripTrailingZeros()
                        .toPlainString() + "小时)"

                } else {
                    // Other configs, or busy-time durations over 240, are labelled only at 60 and
                    // 90 minutes, shown as "(1小时)" and "(1.5小时)".
                    if (timeRangeMinutes <= 90) {
                        tvChooseTimeRange.text = "(" + BigDecimal(timeRangeMinutes / 60.0).stripTrailingZeros()
                            .toPlainString() + "小时)"
                    }
                }
            }
        }
    }
}
