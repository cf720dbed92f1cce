/*
 * Lets the user pick a birth date on three linked wheels (year, month and day), bounded by the
 * range fields at the bottom of the class, and passes the chosen date to the hosting
 * visitor-profile activity as a millisecond timestamp. initView binds the wheels and the confirm
 * text, then initDate styles each wheel, fills the adapters and selects the initial date. Year and
 * month selection listeners rebuild the month and day adapters, and setReDay trims the day range
 * to the month length and pulls the day selection back into range. Tapping confirm runs
 * submitInfo, which turns the wheel positions into a timestamp through getTime and advances the
 * activity.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.renlator.base.tools.util.DateUtil

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.bigkoo.pickerview.utils.ChinaDate
import com.bytedance.applog.tracker.Tracker
import com.contrarywind.view.WheelView
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.FragmentBirthdayBinding
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.InputVisitorProfileActivity

import java.util.Arrays

class BirthdayFragment : BaseFragment<BaseViewModel, FragmentBirthdayBinding>() {



    /**
     * Hands the generated binding's inflate function reference to BaseFragment, so the layout
     * comes from FragmentBirthdayBinding.
     */
    override fun getInflater(): (LayoutInflater,ViewGroup?,Boolean) -> FragmentBirthdayBinding {
        return FragmentBirthdayBinding::inflate
    }

    /**
     * All three wheels must be assigned before initDate runs, because setConfig reads its colours
     * through wvYear's context.
     */
    override fun initView() {
        wvYear=findViewById(R.id.wv_year)
        wvMonth=findViewById(R.id.wv_month)
        wvDay=findViewById(R.id.wv_day)
        tvDeter=findViewById(R.id.tv_deter)

        initDate()

        // The tap is reported to Tracker first, then the selected date is submitted.
        tvDeter.setOnClickListener {
            Tracker.onClick(it)
            submitInfo()
        }


    }

    /**
     * The hosting activity must be InputVisitorProfileActivity, or the cast throws. birthDay is
     * stored before goNext is called, so the next step already sees the chosen date.
     */
    fun submitInfo() {
        (activity as InputVisitorProfileActivity).birthDay = getTime()
        (activity as InputVisitorProfileActivity).goNext()
    }


    /**
     * Builds the initial wheel contents from currentYear, currentMonth (zero-based) and
     * currentDay, then installs the listeners that keep month and day consistent when the user
     * scrolls.
     */
    fun initDate() {

        // Month numbers are kept as strings and matched against the month number converted to
        // text. Months with 31 days are in bigDay and months with 30 in littleDay; February is the
        // case that matches neither.
        val bigDay = arrayOf("1", "3", "5", "7", "8", "10", "12")
        val littleDay = arrayOf("4", "6", "9", "11")
        setConfig(wvYear)
        setConfig(wvMonth)
        setConfig(wvDay)
        wvYear!!.setLabel("年")//设置显示的单位
        wvMonth!!.setLabel("月")
        wvDay!!.setLabel("日")
        // There are 201 years, 1900 to 2100. Index 80 selects the default 1980, because a year's
        // index is its value minus startYear.
        wvYear!!.adapter = NumericWheelAdapter(startYear, endYear)
        wvYear!!.currentItem = currentYear - startYear
        wvMonth!!.adapter = ArrayWheelAdapter(ChinaDate.getMonths(currentYear))
        // The month range depends on whether the selected year is a boundary year. With the
        // defaults, 1980 is neither boundary, so the last branch applies: months 1 to 12, with
        // index 0 for January.
        if (startYear == endYear) {
            wvMonth!!.adapter = NumericWheelAdapter(startMonth, endMonth)
            wvMonth!!.currentItem = currentMonth + 1 - startMonth
        } else if (currentYear == startYear) {
            wvMonth!!.adapter = NumericWheelAdapter(startMonth, 12)
            wvMonth!!.currentItem = currentMonth + 1 - startMonth
        } else if (currentYear == endYear) {
            wvMonth!!.adapter = NumericWheelAdapter(1, endMonth)
            wvMonth!!.currentItem = currentMonth
        } else {
            wvMonth!!.adapter = NumericWheelAdapter(1, 12)
            wvMonth!!.currentItem = currentMonth
        }
        // Gregorian rule: 1980 and 2000 are leap years, 1900 is not because it is divisible by 100
        // but not by 400.
        val isLeapYear = currentYear % 4 == 0 && currentYear % 100 != 0 || currentYear % 400 == 0//闰年
        // Day ranges also depend on range boundaries. Clamping here writes the endDay field, which
        // later feeds setReDay in the end-boundary branches.
        if (startYear == endYear && startMonth == endMonth) {
            if (Arrays.asList(*bigDay).contains((currentMonth + 1).toString() + "")) {
                if (endDay > 31) {
                    endDay = 31
                }
                wvDay!!.adapter = NumericWheelAdapter(startDay, endDay)
            } else if (Arrays.asList(*littleDay).contains((currentMonth + 1).toString() + "")) {
                if (endDay > 30) {
                    endDay = 30
                }
                wvDay!!.adapter = NumericWheelAdapter(startDay, endDay)
            } else {
                if (isLeapYear) {
                    if (endDay > 29) {
                        endDay = 29
                    }
                    wvDay!!.adapter = NumericWheelAdapter(startDay, endDay)
                } else {
                    if (endDay > 28) {
                        endDay = 28
                    }
                    wvDay!!.adapter = NumericWheelAdapter(startDay, endDay)
                }
            }
            wvDay!!.currentItem = currentDay - startDay
        } else if (currentYear == startYear && currentMonth + 1 == startMonth) {
            if (Arrays.asList(*bigDay).contains((currentMonth + 1).toString() + "")) {
                wvDay!!.adapter = NumericWheelAdapter(startDay, 31)
            } else if (Arrays.asList(*littleDay).contains((currentMonth + 1).toString() + "")) {
                wvDay!!.adapter = NumericWheelAdapter(startDay, 30)
            } else {
                wvDay!!.adapter = NumericWheelAdapter(startDay, if (isLeapYear) 29 else 28)
            }
            wvDay!!.currentItem = currentDay - startDay
        } else if (currentYear == endYear && currentMonth + 1 == endMonth) {
            if (Arrays.asList(*bigDay).contains((currentMonth + 1).toString() + "")) {
                if (endDay > 31) {
                    endDay = 31
                }
                wvDay!!.adapter = NumericWheelAdapter(1, endDay)
            } else if (Arrays.asList(*littleDay).contains((currentMonth + 1).toString() + "")) {
                if (endDay > 30) {
                    endDay = 30
                }
                wvDay!!.adapter = NumericWheelAdapter(1, endDay)
            } else {
                if (isLeapYear) {
                    if (endDay > 29) {
                        endDay = 29
                    }
                    wvDay!!.adapter = NumericWheelAdapter(1, endDay)
                } else {
                    if (endDay > 28) {
                        endDay = 28
                    }
                    wvDay!!.adapter = NumericWheelAdapter(1, endDay)
                }
            }
            wvDay!!.currentItem = currentDay - 1
        } else {
            // Default path: January is in bigDay, so the days run 1 to 31 and index 0 selects the
            // 1st.
            if (Arrays.asList(*bigDay).contains((currentMonth + 1).toString() + "")) {
                wvDay!!.adapter = NumericWheelAdapter(1, 31)
            } else if (Arrays.asList(*littleDay).contains((currentMonth + 1).toString() + "")) {
                wvDay!!.adapter = NumericWheelAdapter(1, 30)
            } else {
                wvDay!!.adapter = NumericWheelAdapter(startDay, if (isLeapYear) 29 else 28)
            }
            wvDay!!.currentItem = currentDay - 1
        }
        // A year change recomputes currentYear from the index, rebuilds the month range for that
        // year, then rebuilds the days for the resulting month.
        wvYear!!.setOnItemSelectedListener { index ->
            currentYear = index + startYear
            var currentMonthC = wvMonth!!.currentItem
            if (startYear == endYear) {
                wvMonth!!.adapter = NumericWheelAdapter(startMonth, endMonth)
                // If the old month index is past the new month count, the month selection moves to
                // the last month, so the day calculation uses a month that exists.
                if (currentMonthC > wvMonth!!.adapter.itemsCount - 1) {
                    currentMonthC = wvMonth!!.adapter.itemsCount - 1
                    wvMonth!!.currentItem = currentMonthC
                }

                val monthC = currentMonthC + startMonth
                if (startMonth == endMonth) {
                    setReDay(currentYear, monthC, startDay, endDay, bigDay, littleDay)
                } else if (monthC == startMonth) {
                    //只显示开始到该月的日期控件
                    setReDay(currentYear, monthC, startDay, 31, bigDay, littleDay)
                } else if (monthC == endMonth) {
                    setReDay(currentYear, monthC, 1, endDay, bigDay, littleDay)
                } else {
                    setReDay(currentYear, monthC, 1, 31, bigDay, littleDay)
                }
            } else if (currentYear == startYear) {
                wvMonth!!.adapter = NumericWheelAdapter(startMonth, 12)
                if (currentMonthC > wvMonth!!.adapter.itemsCount - 1) {
                    currentMonthC = wvMonth!!.adapter.itemsCount - 1
                    wvMonth!!.currentItem = currentMonthC
                }

                val monthC = currentMonthC + startMonth
                if (monthC == startMonth) {
                    setReDay(currentYear, monthC, startDay, 31, bigDay, littleDay)
                } else {
                    setReDay(currentYear, monthC, 1, 31, bigDay, littleDay)
                }
            } else if (currentYear == endYear) {
                wvMonth!!.adapter = NumericWheelAdapter(1, endMonth)
                if (currentMonthC > wvMonth!!.adapter.itemsCount - 1) {
                    currentMonthC = wvMonth!!.adapter.itemsCount - 1
                    wvMonth!!.currentItem = currentMonthC
                }
                // In the end year the months start at 1, so the month number is the index plus 1
                // rather than plus startMonth.
                val monthC = currentMonthC + 1
                if (monthC == endMonth) {
                    setReDay(currentYear, monthC, 1, endDay, bigDay, littleDay)
                } else {
                    setReDay(currentYear, monthC, 1, 31, bigDay, littleDay)
                }
            } else {
                // For a year between the boundaries, the month index is kept and the days are
                // rebuilt for that month, with at most 31 days before the month-length trim.
                wvMonth!!.adapter = NumericWheelAdapter(1, 12)
                setReDay(currentYear, wvMonth!!.currentItem + 1, 1, 31, bigDay, littleDay)
            }
        }
        // month_num is the position on the wheel plus 1. In the start-bounded branches the real
        // month is startMonth + month_num - 1, which equals month_num while startMonth is 1.
        wvMonth!!.setOnItemSelectedListener { index ->
            val month_num = index + 1
            if (startYear == endYear) {
                //重新设置日
                if (startMonth == endMonth) {
                    setReDay(currentYear, startMonth + month_num - 1, startDay, endDay, bigDay, littleDay)
                } else if (startMonth == startMonth + month_num - 1) {
                    setReDay(currentYear, startMonth + month_num - 1, startDay, 31, bigDay, littleDay)
                } else if (endMonth == startMonth + month_num - 1) {
                    setReDay(currentYear, startMonth + month_num - 1, 1, endDay, bigDay, littleDay)
                } else {
                    setReDay(currentYear, startMonth + month_num - 1, 1, 31, bigDay, littleDay)
                }
            } else if (currentYear == startYear) {
                if (startMonth + month_num - 1 == startMonth) {
                    setReDay(currentYear, startMonth + month_num - 1, startDay, 31, bigDay, littleDay)
                } else {
                    setReDay(currentYear, startMonth + month_num - 1, 1, 31, bigDay, littleDay)
                }
            } else if (currentYear == endYear) {
                if (month_num == endMonth) {
                    setReDay(currentYear, wvMonth!!.currentItem + 1, 1, endDay, bigDay, littleDay)
                } else {
                    setReDay(currentYear, wvMonth!!.currentItem + 1, 1, 31, bigDay, littleDay)
                }
            } else {
                setReDay(currentYear, month_num, 1, 31, bigDay, littleDay)
            }
        }
    }

    /**
     * Replaces the day adapter with startD to endDay, cut down to the length of monthNum in
     * year_num, and keeps the previous day index when it still fits.
     */
    fun setReDay(year_num: Int, monthNum: Int, startD: Int, endDay: Int, list_big: Array<String>, list_little: Array<String>) {
        // The local copy shadows both the parameter and the endDay field, so the trimming below
        // never changes the field.
        var endDay = endDay
        val month_num = monthNum
        //判断大小月及是否闰年,用来确定"日"的数据
        val indexC = wvDay!!.currentItem

        // A month in list_big caps the days at 31 and one in list_little at 30. Any other month is
        // treated as February and capped at 29 or 28.
        if (Arrays.asList(*list_big).contains(month_num.toString() + "")) {
            if (endDay > 31) {
                endDay = 31
            }
            wvDay!!.adapter = NumericWheelAdapter(startD, endDay)
        } else if (Arrays.asList(*list_little).contains(month_num.toString() + "")) {
            if (endDay > 30) {
                endDay = 30
            }
            wvDay!!.adapter = NumericWheelAdapter(startD, endDay)
        } else {
            if (year_num % 4 == 0 && year_num % 100 != 0 || year_num % 400 == 0)
            /*闰年*/
            {
                if (endDay > 29) {
                    endDay = 29
                }
                wvDay!!.adapter = NumericWheelAdapter(startD, endDay)
            } else
            /*平年*/
            {
                if (endDay > 28) {
                    endDay = 28
                }
                wvDay!!.adapter = NumericWheelAdapter(startD, endDay)
            }
        }
        // Example: the 31st (index 30) is selected and the user moves to February 1981. The
        // adapter becomes 1 to 28, index 30 exceeds 27, and the selection moves to the 28th.
        if (indexC > wvDay!!.adapter.itemsCount - 1) {
            wvDay!!.currentItem = wvDay!!.adapter.itemsCount - 1
        }
    }


    /**
     * Gives every wheel the same look: centre and outer text colours, size 24, seven visible rows
     * and centred text.
     */
    fun setConfig(wheelView: WheelView) {
        wheelView.setTextColorCenter(ContextCompat.getColor(wvYear!!.context, R.color.color5c))
        wheelView.setTextColorOut(ContextCompat.getColor(wvYear!!.context, R.color.colorc2))
        wheelView.setTextSize(24f)
        wheelView.setItemsVisibleCount(7)
        wheelView.setGravity(Gravity.CENTER)
    }


    // 获取选中的日期（毫秒时间戳）
    fun getTime(): Long {
        // Rebuilds the date from wheel indices rather than stored values: year = index +
        // startYear, and month and day are offset by 1 unless the start-boundary offsets apply.
        val sb = StringBuilder()
        sb.append(wvYear!!.currentItem + startYear).append("-")
        // In the start year, the month index counts from startMonth. The day index counts from
        // startDay only in the start month, because only that month's days begin at startDay.
        if (currentYear == startYear) {
            // 起始年份时，月和日的索引要从起始值算起
            sb.append(String.format("%02d", wvMonth!!.currentItem + startMonth)).append("-")
            if (wvMonth!!.currentItem + startMonth == startMonth) {
                sb.append(String.format("%02d", wvDay!!.currentItem + startDay))
            } else {
                sb.append(String.format("%02d", wvDay!!.currentItem + 1))
            }
        } else {
            sb.append(String.format("%02d", wvMonth!!.currentItem + 1)).append("-").append(String.format("%02d", wvDay!!.currentItem + 1))
        }
        // Example: indices 80, 1 and 27 give "1980-02-28 00:00:00", with %02d padding the month
        // and day to two digits.
        val sss = sb.append(" 00:00:00").toString()

        // The text is parsed with the pattern it was built in, and the result is returned as
        // milliseconds.
        return DateUtil.getMilliTimeStamp(
            sss,
            "yyyy-MM-dd HH:mm:ss"
        )


    }

    /**
     * Bounds of the selectable range. endDay is a var because initDate may clamp it to a month's
     * length.
     */
    private val startYear = 1900
    private val endYear = 2100
    private val startMonth = 1
    private val endMonth = 12
    private val startDay = 1
    private var endDay = 31

    /**
     * The selection initDate starts from; currentMonth is zero-based, so 0 means January. Only
     * currentYear is updated, by the year listener, and getTime reads it to choose its offsets.
     */
    private var currentYear: Int = 1980
    private var currentMonth: Int = 0
    private var currentDay: Int = 1

    /**
     * Bound in initView and used with !! throughout; every method here needs initView to have run
     * first.
     */
    lateinit var wvYear: WheelView
    lateinit var wvMonth: WheelView
    lateinit var wvDay: WheelView

    /**
     * The confirm control whose tap submits the date.
     */
    lateinit var tvDeter:TextView


}
