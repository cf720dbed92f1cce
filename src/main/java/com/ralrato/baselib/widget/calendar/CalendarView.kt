/*
 * Wraps a MonthViewPager in a FrameLayout. On creation it inflates the layout, applies the
 * monthBlockStyleEnable attribute and the fixed CalendarConfig date range, and opens on today's
 * date. Host calls such as chooseDate and the schedule and rest-day updates go straight to the
 * pager, and the current and selected dates are read back from it. Two pager callbacks feed one
 * optional OnCalendarChangeListener: a month change is reported when the inner ViewPager2 stops
 * scrolling, and a day selection, with its rest-day flag, when the pager's day-change listener
 * fires.
 */
package com.ralrato.baselib.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import com.ralrato.baselib.utils.DateUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.ui.widget.calendar.CalendarConfig
import com.ralrato.cygnus_app_hybrid.ui.widget.calendar.MonthViewPager

import java.util.Date

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private lateinit var mRootView: View

    private lateinit var monthViewPager: MonthViewPager

    /**
     * Stays null until setCalendarChangeListener is called, so any month or day events before then
     * are dropped through the safe calls.
     */
    private var mOnCalendarChangeListener:OnCalendarChangeListener? = null

    init {
        // When the attribute is absent, block style defaults to false; the TypedArray is recycled
        // right after this single read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        val monthBlockStyleEnable = typedArray.getBoolean(R.styleable.CalendarView_monthBlockStyleEnable,false)
        typedArray.recycle()

        // Inflated with attachToRoot false so the root gets layout params from this FrameLayout,
        // then attached explicitly with addView below.
        mRootView = LayoutInflater.from(context).inflate(R.layout.calendar_view,this,false)

        monthViewPager = mRootView.findViewById(R.id.month_view_pager)
        addView(mRootView)

        monthViewPager.monthBlockStyle = monthBlockStyleEnable
        monthViewPager.updateDateRange(CalendarConfig.START_DATE,CalendarConfig.END_DATE)

        val myDate = Date()
        monthViewPager.setCurrentDate(myDate)

        monthViewPager.monthViewPager.registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageScrollStateChanged(state: Int) {
                // Reports only once scrolling settles, not on each frame; a drag that snaps back
                // to the same page also reaches idle and reports the unchanged month.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // 在这里处理页面转换完成的动作
                    mOnCalendarChangeListener?.onMonthChange(monthViewPager.getCurrentYear(),monthViewPager.getCurrentMonth(),monthViewPager.getCurrentDay())
                }
            }
        })

        monthViewPager.onDayChangeListener = (object:MonthViewPager.OnDayChangeListener{
            override fun onDayChange() {
                mOnCalendarChangeListener?.onDaySelect(monthViewPager.getSelectYear(),monthViewPager.getSelectMonth(),monthViewPager.getSelectDay(),monthViewPager.checkIsRestDay())

            }

        })
    }

    fun getCurrentDate(): Date{
        return monthViewPager.getCurrentDate()
    }

    fun getSelectDate(): Date{
        return monthViewPager.getSelectDate()
    }

    fun checkSelectDayIsRestDay(): Boolean{
        return monthViewPager.checkIsRestDay()
    }

    fun chooseDate(year:Int,month: Int,day: Int){
        // Month and day are zero-padded, so chooseDate(2024, 3, 7) parses "2024-03-07"; the !!
        // throws if date2Date returns null for the string.
        monthViewPager.setCurrentDate(DateUtil.date2Date("$year-${String.format("%02d",month)}-${String.format("%02d",day)}","yyyy-MM-dd")!!)
    }

    fun updateMonthSchedule(scheduleMap:Map<String,Boolean>){
        monthViewPager.addScheduleMap(scheduleMap)
    }

    fun updateMonthRestDaySchedule(restDayList: List<Int>){
        monthViewPager.addRestDayConfig(restDayList)
    }

    fun updateOrderCalendar(list: List<List<ICalendarItem>>?){
        monthViewPager.addOrderCalendar(list)
    }

    fun setCalendarChangeListener(onCalendarChangeListener:OnCalendarChangeListener){
        mOnCalendarChangeListener = onCalendarChangeListener
    }

    /**
     * One day of an order calendar: its date as yyyy-MM-dd and its status (3 = nothing planned).
     */
    interface ICalendarItem {
        fun getIDate(): String
        fun getIStatus(): Int
    }

    interface OnCalendarChangeListener{
        /**
         * 当月份切换时
         * @param year 当前年
         * @param month 当前月
         * @param day 月份切换时的天数
         */
        fun onMonthChange(year: Int,month: Int,day: Int)
        /**
         * 选择日期时
         * @param year 当前选中年
         * @param month 当前选中月
         * @param day 当前选中天
         * @param isRestDay 当前选中日期是否是休息日
         */
        fun onDaySelect(year: Int,month: Int,day: Int,isRestDay: Boolean)

    }

}
