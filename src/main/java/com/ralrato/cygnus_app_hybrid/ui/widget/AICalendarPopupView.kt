/*
 * Shows a month calendar in a full-width popup, marks the days that have topics in the visible
 * month, and hands back the picked day as a timestamp. The constructor inflates the layout and
 * wires the calendar listener. It then seeds today's year and month and observes
 * viewModel.monthTopics. Each month change reruns getCurrentMonthViewAllSchedule, and the topics
 * it loads come back through that observer to mark days. The listener and the range query share
 * chooseYear and chooseMonth, and firstLoad swallows the first day selection.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import cn.renlator.base.tools.util.CalendarUtil
import cn.renlator.base.tools.util.DateUtil

import com.ralrato.baselib.widget.calendar.CalendarView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.AITopicsViewModel

import java.util.Calendar

class AICalendarPopupView(
    context: Context,
    private val viewModel: AITopicsViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val chooseDateResult: (Long) -> Unit
) : PopupWindow(context) {

    private val mContentView: View
    private lateinit var calendarView: CalendarView
    private lateinit var tvTitle: TextView
    private var chooseYear: Int = 0
    private var chooseMonth: Int = 0
    private var chooseDay: Int = 1
    private var firstLoad = true

    init {
        mContentView = LayoutInflater.from(context).inflate(R.layout.layout_ai_calendar_popup_view, null)
        contentView = mContentView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true// 设置外部可点击

        setBackgroundDrawable(null)
        // initView must run before initData, since initData writes tvTitle and reads calendarView,
        // both lateinit and assigned only in initView.
        initView()
        initData()
    }

    private fun initView() {
        calendarView = mContentView.findViewById(R.id.calendar_view)
        tvTitle = mContentView.findViewById(R.id.tv_date)

        calendarView.setCalendarChangeListener(object : CalendarView.OnCalendarChangeListener {
            override fun onMonthChange(year: Int, month: Int, day: Int) {
                tvTitle.text = "${year}年${month}月"
                chooseYear = year
                chooseMonth = month
                getCurrentMonthViewAllSchedule()
            }

            override fun onDaySelect(year: Int, month: Int, day: Int, isRestDay: Boolean) {
                val calendar = CalendarUtil.calendar
                // Calendar months are zero-based, so month 3 from the view becomes 2; year 2024,
                // month 3, day 5 gives 5 March 2024 at 00:00:00.
                calendar.set(year, month - 1, day, 0, 0, 0)
                chooseYear = year
                chooseMonth = month
                chooseDay = day
                //首次变更月份，天是默认日期，不做校验
                if (firstLoad) {
                    // The first selection only clears the flag; from the second on, the callback
                    // fires and the popup closes.
                    firstLoad = false
                } else {
                    chooseDateResult(calendar.timeInMillis)
                    dismiss()
                }
            }
        })
    }

    private fun initData() {
        val calendar = CalendarUtil.calendar

        chooseYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so add 1 to match the 1-based months that the listener
        // reports and the title shows.
        chooseMonth = calendar.get(Calendar.MONTH) + 1
        chooseDay = calendar.get(Calendar.DAY_OF_MONTH)

        tvTitle.text = "${chooseYear}年${chooseMonth}月"

        viewModel.monthTopics.observe(lifecycleOwner){
            // Each returned string becomes a key set to true, so duplicates collapse into one
            // entry.
            val schedule = mutableMapOf<String, Boolean>()
            it.forEach {
                schedule[it] = true
            }
            calendarView.updateMonthSchedule(schedule)
        }

        getCurrentMonthViewAllSchedule()
    }

    fun getCurrentMonthViewAllSchedule() {
        // The range covers the whole month view, from its first shown day at 00:00:00 to its last
        // at 23:59:59; day 1 is always passed, whatever chooseDay holds.
        val startTime =
            DateUtil.getMilliTimeStamp("${CalendarUtil.getMonthViewFirstDay(chooseYear,chooseMonth,1)} 00:00:00", "yyyy-MM-dd HH:mm:ss")
        val endTime =
            DateUtil.getMilliTimeStamp("${CalendarUtil.getMonthViewLatestDay(chooseYear,chooseMonth,1)} 23:59:59", "yyyy-MM-dd HH:mm:ss")
        //获取所有日程
        viewModel.getMonthTopics(startTime, endTime)
    }
}
