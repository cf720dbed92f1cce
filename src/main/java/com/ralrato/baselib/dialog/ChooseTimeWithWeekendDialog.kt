/*
 * Shows a bottom dialog with three linked year, month and day wheels limited to a start/end date
 * range, and keeps a label showing the weekday of the picked date. setSolar builds the wheel
 * adapters for a given date and installs the listeners: a year change runs setReMonth, which
 * rebuilds the month wheel and then the day wheel through setReDay, while a month change goes
 * straight to setReDay. Each rebuild ends in refreshWeekend, which turns the wheel indices back
 * into a date through currentSelectedDay. The range fields and currentYear are shared by all these
 * steps, and initView must run first because every method reads the lateinit views.
 */
package com.ralrato.baselib.dialog

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.renlator.base.tools.util.CalendarUtil
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.bytedance.applog.tracker.Tracker
import com.contrarywind.view.WheelView
import com.ralrato.base.style.R
import java.util.Arrays
import java.util.Calendar

/*
 * 年月日选择弹窗，并显示所选日期对应的星期
 * */
abstract class ChooseTimeWithWeekendDialog(context: Context ): BaseBottomDialog(context) {

    val TAG = "ChooseTimeDialog"

    /**
     * Called on confirm with the year, a 1-based month and the day of month, all rebuilt from the
     * wheel positions by currentSelectedDay.
     */
    abstract fun onTimeChange(year:Int, month:Int, day:Int)

    private lateinit var btnSubmit : TextView
    private lateinit var btnCancel : TextView
    private lateinit var wv_year : WheelView
    private lateinit var wv_month : WheelView
    private lateinit var wv_day : WheelView
    private lateinit var tvTimeZone : TextView
    private lateinit var tvWeekend : TextView

    /**
     * Default range 1900-01-01 to 2100-12-31; initView puts these back every time the view is
     * built.
     */
    val DEFAULT_START_YEAR = 1900
    val DEFAULT_END_YEAR = 2100
    val DEFAULT_START_MONTH = 1
    val DEFAULT_END_MONTH = 12
    val DEFAULT_START_DAY = 1
    val DEFAULT_END_DAY = 31

    // 可选的年份
    var startYear = DEFAULT_START_YEAR
    var startMonth = DEFAULT_START_MONTH
    var startDay = DEFAULT_START_DAY
    /**
     * Start and end months are 1-based here, unlike the 0-based month that setSolar receives.
     */
    var endYear = DEFAULT_END_YEAR
    var endMonth = DEFAULT_END_MONTH
    var endDay = DEFAULT_END_DAY
    /**
     * Year the year wheel shows; the month listener and currentSelectedDay compare it with
     * startYear and endYear to pick which offset turns a wheel index into a month or day.
     */
    private var currentYear = 0
    /**
     * Month numbers are stored as strings because they are looked up with month.toString(); big
     * months get 31 days, little ones 30, and February is whatever is in neither list.
     */
    lateinit var  months_big  : Array<String>
    lateinit var months_little  : Array<String>
    lateinit var list_big : List<String>
    lateinit var list_little : List<String>

    override fun layoutId(): Int {
        return R.layout.dialog_choose_time_with_weekend
    }

    override fun initView(view: View) {
        months_big = arrayOf("1", "3", "5", "7", "8", "10", "12")
        months_little = arrayOf("4", "6", "9", "11")
        list_big = Arrays.asList(*months_big)
        list_little = Arrays.asList(*months_little)
        startYear = DEFAULT_START_YEAR
        startMonth = DEFAULT_START_MONTH
        startDay= DEFAULT_START_DAY
        endYear = DEFAULT_END_YEAR
        endMonth = DEFAULT_END_MONTH
        endDay = DEFAULT_END_DAY
        btnSubmit = view.findViewById(R.id.tv_deter)
        btnCancel = view.findViewById(R.id.tv_cancel)
        wv_year = view.findViewById(R.id.year_pick)
        wv_month = view.findViewById(R.id.month_pick)
        wv_day = view.findViewById(R.id.day_pick)
        tvTimeZone = view.findViewById(R.id.tv_time_zone)
        tvWeekend = view.findViewById(R.id.tv_weekend)
        tvTimeZone.text = CalendarUtil.getRealTimeZoneDisplayNameAndGMT()

        btnSubmit.setOnClickListener {
            Tracker.onClick(it)
            // Read the date before dismiss so the wheels still hold the user's choice.
            val value = this.currentSelectedDay
            onTimeChange(value.first, value.second, value.third)
            dismiss()
        }

        btnCancel.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        setWheelViewStyle(wv_year)
        setWheelViewStyle(wv_month)
        setWheelViewStyle(wv_day)
        wv_year.setLabel("年")
        wv_month.setLabel("月")
        wv_day.setLabel("日")
        val calendar = CalendarUtil.getCalendar()
        // Calendar.MONTH is 0-based, which is the form setSolar expects, so today's date opens
        // selected.
        setSolar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        setScrollEnable(false)
    }

    /**
     * year and day are real values. month is used directly as the month wheel index, and the day
     * wheel is rebuilt for the month shown at that index.
     */
    fun setCurrentDate(year: Int, month: Int, day: Int) {
        currentYear = year
        // Turns the real year into a wheel index, e.g. startYear 1900 and year 2024 give item 124.
        wv_year.currentItem = year - startYear
        // The first setReMonth installs the month adapter for that year so the month index lands
        // on the right list; the second runs after the month is set so the day wheel gets that
        // month's length.
        setReMonth(wv_year.currentItem)
        wv_month.currentItem = month
        setReMonth(wv_year.currentItem)
        // Only the first month of the start year begins at startDay, e.g. startDay 10 and day 15
        // give item 5; elsewhere day 15 gives item 14.
        wv_day.currentItem = day - (if (currentYear == startYear && wv_month.currentItem == 0) startDay else 1)
        refreshWeekend()
    }

    private fun setWheelViewStyle(wheelView: WheelView) {
        wheelView.setItemsVisibleCount(7)
        wheelView.setAlphaGradient(true)
        wheelView.setCyclic(false)
        wheelView.setDividerColor(ContextCompat.getColor(context, R.color.transparent))
        wheelView.setTextColorOut(ContextCompat.getColor(context, R.color.colorc2))
        wheelView.setTextColorCenter(ContextCompat.getColor(context, R.color.color1f))
        wheelView.isCenterLabel(false)
    }

    /**
     * Calendar months are 0-based, so start and end are shifted to 1-based for the range fields
     * while the current month goes to setSolar unshifted.
     */
    fun setRange(startCalendar: Calendar, endCalendar: Calendar, currentCalendar: Calendar) {
        startYear = startCalendar[Calendar.YEAR]
        startMonth = startCalendar[Calendar.MONTH] + 1
        startDay = startCalendar[Calendar.DAY_OF_MONTH]
        endYear = endCalendar[Calendar.YEAR]
        endMonth = endCalendar[Calendar.MONTH] + 1
        endDay = endCalendar[Calendar.DAY_OF_MONTH]
        setSolar(currentCalendar[Calendar.YEAR], currentCalendar[Calendar.MONTH], currentCalendar[Calendar.DAY_OF_MONTH])
    }

    /**
     * year and day are real values and month is 0-based; each value becomes a wheel index by
     * subtracting the first value of that wheel's adapter.
     */
    private fun setSolar(year: Int, month: Int, day: Int) {
        currentYear = year
        wv_year!!.adapter = NumericWheelAdapter(startYear, endYear)
        wv_year!!.currentItem = year - startYear
        if (startYear == endYear) {
            wv_month!!.adapter = NumericWheelAdapter(startMonth, endMonth)
            wv_month!!.currentItem = month + 1 - startMonth
        } else if (year == startYear) {
            wv_month!!.adapter = NumericWheelAdapter(startMonth, 12)
            wv_month!!.currentItem = month + 1 - startMonth
        } else if (year == endYear) {
            wv_month!!.adapter = NumericWheelAdapter(1, endMonth)
            wv_month!!.currentItem = month
        } else {
            wv_month!!.adapter = NumericWheelAdapter(1, 12)
            wv_month!!.currentItem = month
        }
        // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
        val leapYear = year % 4 == 0 && year % 100 != 0 || year % 400 == 0
        // A range inside one month runs the day wheel from startDay to endDay, with endDay cut to
        // the month's length; the cut writes the field, so later rebuilds keep the shorter end.
        if (startYear == endYear && startMonth == endMonth) {
            if (list_big!!.contains((month + 1).toString())) {
                if (endDay > 31) {
                    endDay = 31
                }
                wv_day!!.adapter = NumericWheelAdapter(startDay, endDay)
            } else if (list_little!!.contains((month + 1).toString())) {
                if (endDay > 30) {
                    endDay = 30
                }
                wv_day!!.adapter = NumericWheelAdapter(startDay, endDay)
            } else if (leapYear) {
                if (endDay > 29) {
                    endDay = 29
                }
                wv_day!!.adapter = NumericWheelAdapter(startDay, endDay)
            } else {
                if (endDay > 28) {
                    endDay = 28
                }
                wv_day!!.adapter = NumericWheelAdapter(startDay, endDay)
            }
            wv_day!!.currentItem = day - startDay
        } else if (year == startYear && month + 1 == startMonth) {
            if (list_big!!.contains((month + 1).toString())) {
                wv_day!!.adapter = NumericWheelAdapter(startDay, 31)
            } else if (list_little!!.contains((month + 1).toString())) {
                wv_day!!.adapter = NumericWheelAdapter(startDay, 30)
            } else {
                wv_day!!.adapter = NumericWheelAdapter(startDay, if (leapYear) 29 else 28)
            }
            wv_day!!.currentItem = day - startDay
        } else if (year == endYear && month + 1 == endMonth) {
            if (list_big!!.contains((month + 1).toString())) {
                if (endDay > 31) {
                    endDay = 31
                }
                wv_day!!.adapter = NumericWheelAdapter(1, endDay)
            } else if (list_little!!.contains((month + 1).toString())) {
                if (endDay > 30) {
                    endDay = 30
                }
                wv_day!!.adapter = NumericWheelAdapter(1, endDay)
            } else if (leapYear) {
                if (endDay > 29) {
                    endDay = 29
                }
                wv_day!!.adapter = NumericWheelAdapter(1, endDay)
            } else {
                if (endDay > 28) {
                    endDay = 28
                }
                wv_day!!.adapter = NumericWheelAdapter(1, endDay)
            }
            wv_day!!.currentItem = day - 1
        } else {
            if (list_big!!.contains((month + 1).toString())) {
                wv_day!!.adapter = NumericWheelAdapter(1, 31)
            } else if (list_little!!.contains((month + 1).toString())) {
                wv_day!!.adapter = NumericWheelAdapter(1, 30)
            } else {
                wv_day!!.adapter = NumericWheelAdapter(1, if (leapYear) 29 else 28)
            }
            wv_day!!.currentItem = day - 1
        }
        refreshWeekend()

        // The listeners read the range fields when they fire, so later changes to the range apply
        // without reinstalling them.
        wv_year!!.setOnItemSelectedListener { index -> setReMonth(index) }
        wv_month!!.setOnItemSelectedListener { index ->
            var index = index
            // Made 1-based so index + startMonth - 1 yields the real month when the adapter starts
            // at startMonth, e.g. startMonth 3 and item 2 give 3 + 3 - 1 = 5.
            index++
            if (startYear == endYear) {
                if (startMonth == endMonth) {
                    setReDay(currentYear!!, index + startMonth - 1, startDay, endDay, list_big!!, list_little!!)
                } else {
                    if (startMonth == index + startMonth - 1) {
                        setReDay(currentYear!!, index + startMonth - 1, startDay, 31, list_big!!, list_little!!)
                    } else if (endMonth == index + startMonth - 1) {
                        setReDay(currentYear!!, index + startMonth - 1, 1, endDay, list_big!!, list_little!!)
                    } else {
                        setReDay(currentYear!!, index + startMonth - 1, 1, 31, list_big!!, list_little!!)
                    }
                }
            } else if (currentYear == startYear) {
                if (index + startMonth - 1 == startMonth) {
                    setReDay(currentYear!!, index + startMonth - 1, startDay, 31, list_big!!, list_little!!)
                } else {
                    setReDay(currentYear!!, index + startMonth - 1, 1, 31, list_big!!, list_little!!)
                }
            } else if (currentYear == endYear) {
                // In the end year the month adapter starts at 1, so the 1-based index already
                // equals the real month.
                if (index == endMonth) {
                    setReDay(currentYear!!, wv_month!!.currentItem + 1, 1, endDay, list_big!!, list_little!!)
                } else {
                    setReDay(currentYear!!, wv_month!!.currentItem + 1, 1, 31, list_big!!, list_little!!)
                }
            } else {
                // Middle years use a 1..12 adapter, so index is the real month and the day wheel
                // is unrestricted.
                setReDay(currentYear!!, index, 1, 31, list_big!!, list_little!!)
            }
        }
        wv_day!!.setOnItemSelectedListener {
            refreshWeekend()
        }

    }

    /**
     * index is the year-wheel position; the month adapter is rebuilt for that year, the previous
     * month item is kept if it still fits, and the day wheel is rebuilt for the month that
     * results.
     */
    private fun setReMonth(index: Int) {
        var index = index
        currentYear = startYear + index
        var selItem = wv_month!!.currentItem
        if (startYear == endYear) {
            wv_month!!.adapter = NumericWheelAdapter(startMonth, endMonth)
            // Keeps the item inside a shorter list, e.g. moving from December (item 11) of a
            // middle year to an end year with endMonth 6 leaves six items, so item 5 (June) is
            // selected.
            if (selItem > wv_month!!.adapter.itemsCount - 1) {
                selItem = wv_month!!.adapter.itemsCount - 1
                wv_month!!.currentItem = selItem
            }
            // The adapter starts at startMonth, so adding it to the item index gives the real
            // month.
            index = selItem + startMonth
            if (startMonth == endMonth) {
                setReDay(currentYear!!, index, startDay, endDay, list_big!!, list_little!!)
            } else {
                if (index == startMonth) {
                    setReDay(currentYear!!, index, startDay, 31, list_big!!, list_little!!)
                } else if (index == endMonth) {
                    setReDay(currentYear!!, index, 1, endDay, list_big!!, list_little!!)
                } else {
                    setReDay(currentYear!!, index, 1, 31, list_big!!, list_little!!)
                }
            }
        } else if (currentYear == startYear) {
            wv_month!!.adapter = NumericWheelAdapter(startMonth, 12)
            if (selItem > wv_month!!.adapter.itemsCount - 1) {
                selItem = wv_month!!.adapter.itemsCount - 1
                wv_month!!.currentItem = selItem
            }
            index = selItem + startMonth
            if (index == startMonth) {
                setReDay(currentYear!!, index, startDay, 31, list_big!!, list_little!!)
            } else {
                setReDay(currentYear!!, index, 1, 31, list_big!!, list_little!!)
            }
        } else if (currentYear == endYear) {
            wv_month!!.adapter = NumericWheelAdapter(1, endMonth)
            if (selItem > wv_month!!.adapter.itemsCount - 1) {
                selItem = wv_month!!.adapter.itemsCount - 1
                wv_month!!.currentItem = selItem
            }
            index = selItem + 1
            if (index == endMonth) {
                setReDay(currentYear!!, index, 1, endDay, list_big!!, list_little!!)
            } else {
                setReDay(currentYear!!, index, 1, 31, list_big!!, list_little!!)
            }
        } else {
            // A full 1..12 list fits every previous item, so no clamp is needed and the current
            // item plus one is the month.
            wv_month!!.adapter = NumericWheelAdapter(1, 12)
            setReDay(currentYear!!, wv_month!!.currentItem + 1, 1, 31, list_big!!, list_little!!)
        }
    }

    /**
     * Builds the day wheel from startD to endD with endD capped at the month's length, so callers
     * pass 31 to mean the end of the month; e.g. February 2023 with endD 31 gives 1..28.
     */
    private fun setReDay(year_num: Int, monthNum: Int, startD: Int, endD: Int, list_big: List<String>, list_little: List<String>) {
        var endD = endD
        val selItem = wv_day!!.currentItem
        if (list_big.contains(monthNum.toString() + "")) {
            if (endD > 31) {
                endD = 31
            }
            wv_day!!.adapter = NumericWheelAdapter(startD, endD)
        } else if (list_little.contains(monthNum.toString() + "")) {
            if (endD > 30) {
                endD = 30
            }
            wv_day!!.adapter = NumericWheelAdapter(startD, endD)
        } else if (year_num % 4 == 0 && year_num % 100 != 0 || year_num % 400 == 0) {
            if (endD > 29) {
                endD = 29
            }
            wv_day!!.adapter = NumericWheelAdapter(startD, endD)
        } else {
            if (endD > 28) {
                endD = 28
            }
            wv_day!!.adapter = NumericWheelAdapter(startD, endD)
        }
        // A day past the new end, such as 31 when moving to February, moves to the last day;
        // otherwise the same item index stays selected.
        if (selItem > wv_day!!.adapter.itemsCount - 1) {
            wv_day!!.currentItem = wv_day!!.adapter.itemsCount - 1
        }
        refreshWeekend()
    }

    /**
     * Reverses the index mapping used when the adapters were built, e.g. startYear 2020,
     * startMonth 3, startDay 10 with items 0, 0 and 5 give 2020, 3, 15.
     */
    private val currentSelectedDay: Triple<Int, Int, Int>
        private get() {
            val year:Int
            val month:Int
            val day:Int
            if (currentYear == startYear) {
                if (wv_month!!.currentItem + startMonth == startMonth) {
                    year =  wv_year!!.currentItem + startYear
                    month = wv_month!!.currentItem + startMonth
                    day = wv_day!!.currentItem + startDay
                } else {
                    year =  wv_year!!.currentItem + startYear
                    month = wv_month!!.currentItem + startMonth
                    day = wv_day!!.currentItem + 1
                }
            } else {
                year =  wv_year!!.currentItem + startYear
                // Outside the start year the month and day lists begin at 1, so each value is its
                // index plus one.
                month = wv_month!!.currentItem + 1
                day = wv_day!!.currentItem + 1
            }
            return Triple(year, month, day)
    }

    private fun refreshWeekend(){
        val value = this.currentSelectedDay
        Log.e("elfin", "refreshWeekend ${value.first} 年, ${value.second} 月, ${value.third} 日")
        // The weekday label is shown in parentheses after the wheels.
        val weekend = "(${getWeekend(value.first, value.second, value.third)})"
        Log.e("elfin", "refreshWeekend $weekend" )
        tvWeekend.text = weekend
    }

    private fun getWeekend(year: Int, month: Int, day: Int): String{
        val calendar = Calendar.getInstance()
        // Calendar months are 0-based, hence month - 1 on the 1-based month from
        // currentSelectedDay.
        calendar.set(year, month - 1, day)
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "周日"
            Calendar.MONDAY -> "周一"
            Calendar.TUESDAY -> "周二"
            Calendar.WEDNESDAY -> "周三"
            Calendar.THURSDAY -> "周四"
            Calendar.FRIDAY -> "周五"
            Calendar.SATURDAY -> "周六"
            else -> "Unknown"
        }
    }

    fun setTitleText(text : String?) {
        // The safe call skips setting the text when the layout has no such view.
        val titleView = findViewById<TextView>(R.id.tv_title)
        titleView?.text = text
    }

}
