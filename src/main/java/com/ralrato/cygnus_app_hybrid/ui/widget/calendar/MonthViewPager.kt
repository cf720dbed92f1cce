/*
 * Shows a month-by-month calendar as a swipeable ViewPager2 whose pages run from the month of the
 * start date to the month of the end date. updateDateRange must run first, because the page count
 * sizeMonth is 0 until then. Each page binds a MonthView with the day cells that generateDate
 * builds for its position, cached per year-month. The selected day lives in the adapter's
 * chooseDate, which is set by setCurrentDate or by tapping a cell, and both paths notify
 * onDayChangeListener. The getSelect* methods, getCurrentDate and getSelectDate dereference
 * chooseDate with !! and throw if nothing is selected yet.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.widget.calendar.CalendarView
import com.ralrato.baselib.utils.CalendarData
import com.ralrato.baselib.utils.CalendarUtil
import com.ralrato.baselib.utils.Logger
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.cygnus_app_hybrid.R

import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

class MonthViewPager @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        ) : FrameLayout(context, attrs) {
    val TAG = "MonthViewPager"
    /**
     * Gap in dp between week rows; updateHeight converts it, and mItemHeight (one row's height in
     * dp), to pixels.
     */
    val mPaddingBottom: Int = 10
    val mItemHeight: Int = 36

    var monthViewPager: ViewPager2 = ViewPager2(context)
    var monthViewPagerAdapter: MonthPagerAdapter = MonthPagerAdapter()

    /**
     * 上一次设置的高度
     */
    var preHeight: Int = 0
    /**
     * Resizes the pager to fit the current page: size / 7 gives week rows, and the height is that
     * many rows plus one fewer gaps. For 35 cells this is 5 × 36dp + 4 × 10dp = 220dp, converted
     * to px.
     */
    fun updateHeight() {
        val rows: Int = this.generateDate(monthViewPager.currentItem).size / 7;
        val height =
                (rows) * QMUIDisplayHelper.dpToPx(mItemHeight) + (rows - 1) * QMUIDisplayHelper.dpToPx(
                        mPaddingBottom
                )
        Logger.d(TAG, "updateHeight\t $rows\t $height")
        // Skipping an unchanged height avoids a needless layout pass each time a swipe settles.
        if (preHeight == height) {
            return
        }
        // Writes into the LayoutParams that FrameLayout gave the child in addView; requestLayout
        // then applies the new height.
        monthViewPager.layoutParams.height = height
        preHeight = height
        requestLayout()
    }

    init {
        monthViewPager.adapter = monthViewPagerAdapter
        // Keeps up to three pages bound on each side of the current one, so nearby months stay
        // built while swiping.
        monthViewPager.offscreenPageLimit = 3
        monthViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {

            }

            // The height is recomputed only once a swipe settles, never mid-drag; within this
            // class this is the only call to updateHeight.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    updateHeight()
                }

            }
        })
        this.addView(monthViewPager)

    }

    /**
     * 单元格样式是否无间距 ，日期和按钮都在块内
     */
    var monthBlockStyle: Boolean = false

    /**
     * 开始日期
     */
    var mStartDate: Date = Date()

    /**
     * 结束日期
     */
    var mEndDate: Date = Date()

    /**
     * 开始时间年
     */
    var mStartYear: Int = 0

    /**
     * 开始时间月
     */
    var mStartMonth: Int = 0

    /**
     * 结束时间年
     */
    var mEndYear: Int = 0

    /**
     * 结束时间月
     */
    var mEndMonth: Int = 0
    /**
     * Pager page count, one per month in the range as CalendarUtil.getMonthsInRange reports; the
     * adapter returns it as its item count.
     */
    var sizeMonth: Int = 0

    /**
     * 按“年-月”缓存的月视图日期
     */
    private var monthViewMap: LinkedHashMap<String, List<CalendarData>> = LinkedHashMap()

    /**
     * Page on which the last selection was made; a tap on another page rebinds this one so it
     * redraws.
     */
    var chooseDatePrePosition: Int = 0
    /**
     * Throws when endDate precedes startDate; equal dates are allowed. Stores the start and end
     * year and 0-based month, which the offset getters use to map pages to months, then rebinds
     * every page.
     */
    fun updateDateRange(startDate: Date, endDate: Date) {
        if (endDate.before(startDate)) {
            throw Exception("endDate cant before startDate")
        }
        mStartDate = startDate
        mEndDate = endDate
        val calendar = CalendarUtil.getCalendar()
        calendar.time = startDate
        mStartYear = calendar.get(Calendar.YEAR)
        mStartMonth = calendar.get(Calendar.MONTH)
        val endCalendar = CalendarUtil.getCalendar()
        endCalendar.time = endDate
        mEndYear = endCalendar.get(Calendar.YEAR)
        mEndMonth = endCalendar.get(Calendar.MONTH)
        sizeMonth = CalendarUtil.getMonthsInRange(startDate, endDate)
        monthViewPagerAdapter.notifyDataSetChanged()
    }

    fun setCurrentDate(currentDate: Date) {
        val calendar = CalendarUtil.getCalendar()
        calendar.time = currentDate
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        // Months from the start month to the target, with Calendar.MONTH 0-based: a start of March
        // 2023 (2) and a target of January 2024 (0) give 12 - (2 - 0) = 10.
        val position: Int = (year - mStartYear) * 12 - (mStartMonth - month)
        val data = CalendarData()
        data.year = year
        data.month = month + 1
        data.day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7; this remaps it to Monday = 1
        // through Sunday = 7, the numbering that checkIsRestDay looks up.
        val week = calendar.get(Calendar.DAY_OF_WEEK)
        if (week == 1) {
            data.week = 7
        } else {
            data.week = week - 1
        }
        // A date outside the range leaves the pager where it is, but it still becomes the
        // selection and the listener still fires.
        if (position >= 0 && sizeMonth > position) {
            chooseDatePrePosition = position
            monthViewPager.setCurrentItem(position, true)
        }
        monthViewPagerAdapter.chooseDate = data
        monthViewPagerAdapter.notifyDataSetChanged()
        if (onDayChangeListener != null) {
            onDayChangeListener!!.onDayChange()
        }

    }

    fun getCurrentDate(): Date {
        val calendar = CalendarUtil.getCalendar()
        // Both sides use 1-based months. If the visible page is the selected month, the selected
        // day is returned; otherwise it is the first of the visible month.
        if (getCurrentYear() == monthViewPagerAdapter.chooseDate!!.year && getCurrentMonth() == monthViewPagerAdapter.chooseDate!!.month) {
            calendar.set(
                    getCurrentYear(), getCurrentMonth() - 1, monthViewPagerAdapter.chooseDate!!.day
            )
            return calendar.time
        }
        calendar.set(getCurrentYear(), getCurrentMonth() - 1, 1)
        return calendar.time
    }

    fun getSelectDate():Date {
        val calendar = CalendarUtil.getCalendar()
        calendar.set(
                monthViewPagerAdapter.chooseDate!!.year,
                monthViewPagerAdapter.chooseDate!!.month - 1,
                monthViewPagerAdapter.chooseDate!!.day
        )
        return calendar.time
    }



    /**
     * Maps a page to a 1-based month. With mStartMonth = 10 (November) and page 3, (3 + 10) % 12 +
     * 1 = 2 (February), and the year is 13 / 12 + mStartYear, the following year.
     */
    fun getCurrentMonth(): Int {
        return (monthViewPager.currentItem + mStartMonth) % 12 + 1;
    }

    fun getCurrentYear(): Int {
        return (monthViewPager.currentItem + mStartMonth) / 12 + mStartYear;
    }

    /**
     * Falls back to 1 when nothing is selected, whereas the getSelect* methods throw in that case.
     */
    fun getCurrentDay(): Int {
        if (monthViewPagerAdapter.chooseDate != null) {
            return monthViewPagerAdapter.chooseDate!!.day;
        }
        return 1;
    }

    fun getSelectMonth(): Int {
        return monthViewPagerAdapter.chooseDate!!.month;
    }

    fun getSelectYear(): Int {
        return monthViewPagerAdapter.chooseDate!!.year;
    }

    fun getSelectDay(): Int {
        return monthViewPagerAdapter.chooseDate!!.day;
    }

    fun getMonthByOffset(position: Int): Int {
        return (position + mStartMonth) % 12 + 1
    }

    fun getYearByOffset(position: Int): Int {
        return (position + mStartMonth) / 12 + mStartYear
    }

    /**
     * The library list is cut to its first diff + monthDaysCount + nDiff cells. Results are cached
     * per year-month key. A cache hit returns a toList() copy, while the first call returns the
     * stored sublist itself.
     */
    fun generateDate(position: Int): List<CalendarData> {
        val monthOffset: Int = getMonthByOffset(position)
        val yearOffset: Int = getYearByOffset(position)
        val key = "${yearOffset}-${monthOffset}"
        if (monthViewMap.containsKey(key)) {
            return monthViewMap.get(key)!!.toList()
        }
        val diff = CalendarUtil.getMonthViewStartDiff(yearOffset, monthOffset, 1)
        val monthDaysCount = CalendarUtil.getMonthDaysCount(yearOffset, monthOffset)
        val nDiff = CalendarUtil.getMonthEndDiff(yearOffset, monthOffset, 1)
        val calendar = CalendarUtil.getCalendar()
        val today = CalendarData()
        today.year = calendar.get(Calendar.YEAR)
        today.month = calendar.get(Calendar.MONTH) + 1
        today.day = calendar.get(Calendar.DAY_OF_MONTH)


        val initialize: List<CalendarData> = CalendarUtil.initCalendarForMonthView(
                yearOffset, monthOffset, today, 1
        )
        monthViewMap.put(key, initialize.subList(0, diff + monthDaysCount + nDiff))
        return monthViewMap.get(key)!!
    }

    var onDayChangeListener: OnDayChangeListener? = null

    interface OnDayChangeListener {
        fun onDayChange()
    }

    /**
     * Replaces MonthView's class-level schedule map and rebinds only the current page, with a
     * payload; other bound pages keep their old drawing until they are rebound.
     */
    fun addScheduleMap(map: Map<String, Boolean>) {
        MonthView.scheduleMap.clear()
        MonthView.scheduleMap.putAll(map)
        monthViewPagerAdapter.notifyItemChanged(
                monthViewPager.currentItem, monthViewPager.currentItem
        )
    }

    /**
     * Replaces the class-level rest-day list; only the current page is redrawn.
     */
    fun addRestDayConfig(restDayList: List<Int>) {
        MonthView.restDay.clear()
        MonthView.restDay.addAll(restDayList)
        monthViewPagerAdapter.notifyItemChanged(
                monthViewPager.currentItem, monthViewPager.currentItem
        )
    }

    /**
     * Rebuilds planStatus as one map per inner list, keyed by getIDate(), true unless getIStatus()
     * is 3; a null argument just clears it.
     */
    fun addOrderCalendar(oderCalenderList: List<List<CalendarView.ICalendarItem>>?) {
        MonthView.planStatus.clear()
       oderCalenderList?.forEach {
          val data= LinkedHashMap<String,Boolean>()
           it.forEach{
               data.put(it.getIDate(),it.getIStatus()!=3)
           }
           MonthView.planStatus.add(data)
       }

        monthViewPagerAdapter.notifyItemChanged(
                monthViewPager.currentItem, monthViewPager.currentItem
        )
    }

    /**
     * Checks the selected weekday (Monday = 1 through Sunday = 7) against the rest-day list; with
     * no selection it looks up null.
     */
    fun checkIsRestDay():Boolean{
        return MonthView.restDay.contains(monthViewPagerAdapter.chooseDate?.week)
    }

    /**
     * Holds no item data: getItemCount returns sizeMonth, getItem returns an empty placeholder,
     * and each page is drawn from its position alone.
     */
    inner class MonthPagerAdapter() :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.calendar_month_item_view) {

        /**
         * Null until setCurrentDate runs or a day is tapped.
         */
        var chooseDate: CalendarData? = null

        override fun getItemViewType(position: Int): Int {
            return 0
        }

        override fun getItemPosition(item: String?): Int {
            return 0
        }

        override fun getItemCount(): Int {
            return sizeMonth
        }

        override fun getItem(position: Int): String {
            return ""
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            val monthView = holder.getView<MonthView>(R.id.month_view)
            monthView.setDate(
                    days = generateDate(
                            holder.layoutPosition
                    )
            )
            monthView.setBlockStyle(monthBlockStyle)
            if (chooseDate != null) {
                monthView.setChooseDate(chooseDate!!)
            }
            monthView.setListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val item = adapter.getItem(position) as CalendarData
                    this@MonthPagerAdapter.chooseDate = item
                    if (onDayChangeListener != null) {
                        onDayChangeListener!!.onDayChange()
                    }
                    // A tap on a page other than the previous selection's page rebinds that
                    // earlier page, so it redraws with the new chooseDate.
                    if (chooseDatePrePosition != monthViewPager.currentItem) {
                        monthViewPagerAdapter.notifyItemChanged(chooseDatePrePosition)

                    }
                    chooseDatePrePosition = monthViewPager.currentItem
                }
            })
        }

        /**
         * Payload updates from the add* methods take the full rebind path.
         */
        override fun convert(holder: BaseViewHolder, item: String, payloads: List<Any>) {
            convert(holder, item)
        }

    }


}
