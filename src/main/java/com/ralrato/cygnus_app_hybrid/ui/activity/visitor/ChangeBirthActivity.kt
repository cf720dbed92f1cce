/*
 * Lets the user pick a birth date on three linked year, month and day wheels and submits it
 * through PersonalInfoViewModel. initView binds the wheels and the done button, then calls
 * initDate. initDate fills the wheels, sets the starting selection and installs year and month
 * listeners that rebuild the month and day adapters. Both listeners pass through setReDay, which
 * sizes the day wheel to the chosen month and clamps the day index. Scrolling updates only
 * currentYear, while getTime reads the wheel indexes directly. Tapping done sends the date as a
 * timestamp, and the activity finishes with RESULT_OK once changeInfoResult emits.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.renlator.base.tools.util.DateUtil
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.bigkoo.pickerview.utils.ChinaDate
import com.bytedance.applog.tracker.Tracker
import com.contrarywind.view.WheelView
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.PersonalInfoViewModel
import com.ralrato.cygnus_app_hybrid.body.SubmitInfoBody
import com.ralrato.cygnus_app_hybrid.databinding.ActivityChangeBirthBinding
import java.text.DateFormat
import java.text.SimpleDateFormat

/**
 * The generic arguments set the view model reachable as mViewModel and the binding type that
 * getInflater produces.
 */
class ChangeBirthActivity : BaseActivity<PersonalInfoViewModel, ActivityChangeBirthBinding>() {
    lateinit var wvYear: WheelView
    lateinit var wvMonth: WheelView
    lateinit var wvDay: WheelView
    var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * The year wheel covers 1900 through 2100 inclusive, so year index i maps to 1900 + i and
     * there are 201 entries.
     */
    private val startYear = 1900
    private val endYear = 2100
    /**
     * With startMonth 1 and endMonth 12, every year gets a full month wheel, so the start-year and
     * end-year branches build the same 1..12 adapter as ordinary years.
     */
    private val startMonth = 1
    private val endMonth = 12
    private val startDay = 1
    /**
     * endDay is a var because initDate lowers it to the month's length in its end-of-range
     * branches.
     */
    private var endDay = 31
    /**
     * currentMonth is zero-based (0 means January), while currentDay is one-based, and initDate
     * adds 1 to currentMonth when matching month lists. The defaults select 1980-01-01.
     */
    private var currentYear = 1980
    private var currentMonth = 0
    private var currentDay = 1
    lateinit var tvDeter: TextView

    override fun getInflater(): (LayoutInflater) -> ActivityChangeBirthBinding =
        ActivityChangeBirthBinding::inflate

    override fun initView() {

        // The wheels must be assigned before initDate runs, because setConfig reads
        // wvYear.context.
        wvYear = findViewById(R.id.wv_year)
        wvMonth = findViewById(R.id.wv_month)
        wvDay = findViewById(R.id.wv_day)
        tvDeter = findViewById(R.id.tv_done)

        initDate()

        tvDeter.setOnClickListener {
            Tracker.onClick(it)
            submitInfo()

        }

        // The !! requires mViewModel and its changeInfoResult to be non-null here. Any emitted
        // value ends the screen with RESULT_OK, whatever it holds.
        mViewModel?.changeInfoResult!!.observe(this) {

            setResult(RESULT_OK)
            finish()
        }
    }

    fun submitInfo() {

        // Only the birth field is filled, using the Long that getTime builds from a midnight date
        // string.
        val body = SubmitInfoBody(
            birth = getTime()
        )

        mViewModel?.changePersonalInfoSimple(body)

    }

    fun initDate() {
        // Month numbers are stored as strings and compared with (month + 1).toString(). The first
        // list holds the 31-day months and the second the 30-day months. Any other month is
        // February, whose length depends on leapYear.
        val list_big = arrayOf("1", "3", "5", "7", "8", "10", "12")
        val list_little = arrayOf("4", "6", "9", "11")
        setConfig(wvYear)
        setConfig(wvMonth)
        setConfig(wvDay)

        wvYear.setLabel("年")
        wvMonth.setLabel("月")
        wvDay.setLabel("日")

        wvYear.adapter = NumericWheelAdapter(startYear, endYear)
        // The index is the offset from startYear, so 1980 - 1900 gives 80.
        wvYear.currentItem = currentYear - startYear
        // Each of the four branches below replaces this Chinese-calendar month list with a numeric
        // adapter.
        wvMonth.adapter = ArrayWheelAdapter(ChinaDate.getMonths(currentYear))

        // The month range is chosen by where currentYear sits in the span. For 1980 the last
        // branch applies, and index currentMonth 0 selects January.
        if (startYear == endYear) {
            // 起始日期年份相同月份不同

            wvMonth.adapter = NumericWheelAdapter(startMonth, endMonth)
            // 当前月在滚轮的偏移位置

            wvMonth.currentItem = currentMonth + 1 - startMonth

        } else if (currentYear == startYear) {
            //起始日期的月份滚轮
            wvMonth.adapter = NumericWheelAdapter(startMonth, 12)
            wvMonth.currentItem = currentMonth + 1 - startMonth
        } else if (currentYear == endYear) {
            //最后日期的月份滚轮
            wvMonth.adapter = NumericWheelAdapter(1, endMonth)
            wvMonth.currentItem = currentMonth
        } else {
            //所有年月滚轮
            wvMonth.adapter = NumericWheelAdapter(1, 12)
            wvMonth.currentItem = currentMonth
        }

        // This is the Gregorian rule: divisible by 4 but not by 100, or divisible by 400. So 2000
        // is a leap year and 1900 is not.
        val leapYear =
            (currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0;
        // The day wheel uses the same position test. Each branch sizes it to the month's length
        // (31, 30, 29 or 28) and, at the range ends, caps it at endDay. For 1980-01 the last
        // branch builds 1..31 and selects index 0.
        if (startYear == endYear && startMonth == endMonth) {
            // 起始日期年份月份都相同

            if (list_big.contains((currentMonth + 1).toString())) {
                if (endDay > 31) {
                    endDay = 31
                }
                wvDay.adapter = NumericWheelAdapter(startDay, endDay)
            } else if (list_little.contains((currentMonth + 1).toString())) {
                if (endDay > 30) {
                    endDay = 30
                }
                wvDay.adapter = NumericWheelAdapter(startDay, endDay)
            } else {
                if (leapYear) {
                    if (endDay > 29) {
                        endDay = 29
                    }
                    wvDay.adapter = NumericWheelAdapter(startDay, endDay)
                } else {
                    if (endDay > 28) {
                        endDay = 28
                    }
                    wvDay.adapter = NumericWheelAdapter(startDay, endDay)
                }
            }
            wvDay.currentItem = currentDay - startDay
        } else if (currentYear == startYear && currentMonth + 1 == startMonth) {
            // 起始日期的月份滚轮

            if (list_big.contains((currentMonth + 1).toString())) {
                wvDay.adapter = NumericWheelAdapter(startDay, 31)
            } else if (list_little.contains((currentMonth + 1).toString())) {
                wvDay.adapter = NumericWheelAdapter(startDay, 30)
            } else {
                if (leapYear) {
                    wvDay.adapter = NumericWheelAdapter(startDay, 29)
                } else {
                    wvDay.adapter = NumericWheelAdapter(startDay, 28)
                }
            }
            wvDay.currentItem = currentDay - startDay
        } else if (currentYear == endYear && (currentMonth + 1 == endMonth)) {
            //最后日期的月份滚轮
            if (list_big.contains((currentMonth + 1).toString())) {
                if (endDay > 31) {
                    endDay = 31
                }
                wvDay.adapter = NumericWheelAdapter(1, endDay)
            } else if (list_little.contains((currentMonth + 1).toString())) {
                if (endDay > 30) {
                    endDay = 30
                }
                wvDay.adapter = NumericWheelAdapter(1, endDay)
            } else {
                if (leapYear) {
                    if (endDay > 29) {
                        endDay = 29
                    }
                    wvDay.adapter = NumericWheelAdapter(1, endDay)
                } else {
                    if (endDay > 28) {
                        endDay = 28
                    }
                    wvDay.adapter = NumericWheelAdapter(1, endDay)
                }
            }

            wvDay.currentItem = currentDay - 1
        } else {
            //所有年月滚轮
            if (list_big.contains((currentMonth + 1).toString())) {
                wvDay.adapter = NumericWheelAdapter(1, 31)
            } else if (list_little.contains((currentMonth + 1).toString())) {
                wvDay.adapter = NumericWheelAdapter(1, 30)
            } else {
                if (leapYear) {
                    wvDay.adapter = NumericWheelAdapter(startDay, 29)
                } else {
                    wvDay.adapter = NumericWheelAdapter(startDay, 28)
                }
            }
            wvDay.currentItem = currentDay - 1
        }
        // it is the new year index, so the year is it + startYear. The month index is read before
        // the adapter is replaced, so the selection can be clamped to the new month count and
        // turned into a one-based month for setReDay.
        wvYear.setOnItemSelectedListener {
            var year_num = it + startYear
            currentYear = year_num

            var month_num = wvMonth.currentItem
            if (startYear == endYear) {

                wvMonth.adapter = NumericWheelAdapter(startMonth, endMonth)
                if (month_num > wvMonth.adapter.itemsCount - 1) {
                    //防止单所日期重新设置适配器后月份不正确
                    month_num = wvMonth.adapter.itemsCount - 1
                    wvMonth.currentItem = month_num
                }
                // This turns the index into a month number, so index 0 plus startMonth 1 gives
                // January.
                month_num += startMonth
                if (startMonth == endMonth) {
                    //重新设置日
                    setReDay(
                        year_num,
                        month_num,
                        startDay,
                        endDay,
                        list_big,
                        list_little
                    )
                } else if (month_num == startMonth) {
                    //重新设置日
                    setReDay(
                        year_num,
                        month_num,
                        startDay,
                        31,
                        list_big,
                        list_little
                    )
                } else if (month_num == endMonth)
                    setReDay(
                        year_num,
                        month_num,
                        1,
                        endDay,
                        list_big,
                        list_little
                    )
                else
                    setReDay(
                        year_num,
                        month_num,
                        1,
                        31,
                        list_big,
                        list_little
                    )
            } else if (year_num == startYear) {
                //重新设置月
                wvMonth.adapter = NumericWheelAdapter(startMonth, 12)

                if (month_num > wvMonth.adapter.itemsCount - 1) {
                    //防止单所日期重新设置适配器后月份不正确
                    month_num = wvMonth.adapter.itemsCount - 1
                    wvMonth.currentItem = month_num
                }
                month_num += startMonth
                // In the start year only the first month begins at startDay; later months start at
                // day 1.
                if (month_num == startMonth) {
                    //重新设置日
                    setReDay(
                        year_num,
                        month_num,
                        startDay,
                        31,
                        list_big,
                        list_little
                    )
                } else {
                    //重新设置日
                    setReDay(
                        year_num,
                        month_num,
                        1,
                        31,
                        list_big,
                        list_little
                    )
                }
            } else if (year_num == endYear) {
                // In the end year the month wheel stops at endMonth, and only that final month
                // caps its days at endDay.
                wvMonth.adapter = NumericWheelAdapter(1, endMonth)
                if (month_num > wvMonth.adapter.itemsCount - 1) {
                    //防止单所日期重新设置适配器后月份不正确
                    month_num = wvMonth.adapter.itemsCount - 1
                    wvMonth.currentItem = month_num
                }
                month_num += 1
                if (month_num == endMonth) {
                    //重新设置日
                    setReDay(
                        year_num,
                        month_num,
                        1,
                        endDay,
                        list_big,
                        list_little
                    )
                } else {
                    //重新设置日
                    setReDay(
                        year_num,
                        month_num,
                        1,
                        31,
                        list_big,
                        list_little
                    )
                }
            } else {
                // Inside the span the month wheel is full, so the current month index plus 1 is
                // the month number. For example, moving from 1980 to 1981 with February selected
                // rebuilds the day wheel as 1..28.
                wvMonth.adapter = NumericWheelAdapter(1, 12)
                //重新设置日
                setReDay(
                    year_num,
                    wvMonth.currentItem + 1,
                    1,
                    31,
                    list_big,
                    list_little
                )
            }
        }
        // it is the zero-based index of the new month. The year comes from currentYear, which the
        // year listener keeps in step with the year wheel.
        wvMonth.setOnItemSelectedListener {
            var month_num = it + 1
            //判断大小月及是否闰年,用来确定"日"的数据

            if (startYear == endYear) {
                // The shift by startMonth matches a month wheel that begins at startMonth; with
                // startMonth 1 the number is unchanged.
                month_num = month_num + startMonth - 1
                if (startMonth == endMonth) {
                    //重新设置日
                    setReDay(
                        currentYear,
                        month_num,
                        startDay,
                        endDay,
                        list_big,
                        list_little
                    )
                } else if (startMonth == month_num) {
                    //重新设置日
                    setReDay(
                        currentYear,
                        month_num,
                        startDay,
                        31,
                        list_big,
                        list_little
                    )
                } else if (endMonth == month_num) {
                    //重新设置日
                    setReDay(
                        currentYear,
                        month_num,
                        1,
                        endDay,
                        list_big,
                        list_little
                    )
                } else {
                    //重新设置日
                    setReDay(
                        currentYear,
                        month_num,
                        1,
                        31,
                        list_big,
                        list_little
                    )
                }
            } else if (currentYear == startYear) {
                month_num = month_num + startMonth - 1
                if (month_num == startMonth) {
                    //重新设置日
                    setReDay(
                        currentYear,
                        month_num,
                        startDay,
                        31,
                        list_big,
                        list_little
                    )
                } else {
                    //重新设置日
                    setReDay(
                        currentYear,
                        month_num,
                        1,
                        31,
                        list_big,
                        list_little
                    )
                }
            } else if (currentYear == endYear) {
                // The end-year month wheel starts at 1, so no startMonth shift is applied before
                // comparing with endMonth.
                if (month_num == endMonth) {
                    //重新设置日
                    setReDay(
                        currentYear,
                        wvMonth.currentItem + 1,
                        1,
                        endDay,
                        list_big,
                        list_little
                    )
                } else {
                    //重新设置日
                    setReDay(
                        currentYear,
                        wvMonth.currentItem + 1,
                        1,
                        31,
                        list_big,
                        list_little
                    )
                }
            } else {
                //重新设置日
                setReDay(
                    currentYear,
                    month_num,
                    1,
                    31,
                    list_big,
                    list_little
                )
            }
        }
    }

    /**
     * 重新计算天
     */
    fun setReDay(
        year_num: Int,
        monthNum: Int,
        startD: Int,
        endDay: Int,
        list_big: Array<String>,
        list_little: Array<String>
    ) {
        // The day index is saved before the adapter is swapped, so it can be checked against the
        // new item count afterwards.
        var indexDay = wvDay.currentItem
        val leapYear =
            (year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0;
        // The last day is the smaller of the month's length and the endDay parameter, which
        // shadows the field. For example, April with endDay 31 gives 1..30, February 2000 gives
        // 1..29 and February 1900 gives 1..28.
        if (list_big.contains(monthNum.toString())) {
            var enD = 31
            if (endDay > enD) {
                enD = 31
            } else {
                enD = endDay
            }
            wvDay.adapter = NumericWheelAdapter(startD, enD)
        } else if (list_little.contains(monthNum.toString())) {
            var enD = 30
            if (endDay > enD) {
                enD = 30
            } else {
                enD = endDay
            }
            wvDay.adapter = NumericWheelAdapter(startD, enD)
        } else if (leapYear) {
            var enD = 29
            if (endDay > enD) {
                enD = 29
            } else {
                enD = endDay
            }
            wvDay.adapter = NumericWheelAdapter(startD, enD)
        } else {
            var enD = 28
            if (endDay > enD) {
                enD = 28
            } else {
                enD = endDay
            }
            wvDay.adapter = NumericWheelAdapter(startD, enD)
        }
        // Suppose day 31 (index 30) is selected and the month changes to April. The new adapter
        // has 30 items, so the index becomes 29, which is day 30. Indexes that still fit are left
        // as they are.
        if (indexDay > wvDay.adapter.itemsCount - 1) {
            //防止重新设置适配器后选中的日超出范围
            indexDay = wvDay.adapter.itemsCount - 1
            wvDay.currentItem = indexDay
        }
    }

    /**
     * All three wheels share this styling: centre and outer text colours from resources, text size
     * 24, seven visible rows and centred gravity.
     */
    fun setConfig(wheelView: WheelView) {
        wheelView.setTextColorCenter(
            ContextCompat.getColor(
                wvYear.context, R.color.color5c
            )
        )
        wheelView.setTextColorOut(ContextCompat.getColor(wvYear.context, R.color.colorc2))
        wheelView.setTextSize(24.0f)
        wheelView.setItemsVisibleCount(7)
        wheelView.setGravity(Gravity.CENTER)
    }


    /**
     * Builds "yyyy-MM-dd 00:00:00" from the wheel indexes and passes it with the matching pattern
     * to DateUtil.getMilliTimeStamp. For example, year index 95, month index 5 and day index 9
     * give "1995-06-10 00:00:00".
     */
    fun getTime(): Long {
        val sb = StringBuilder()
        sb.append(wvYear.currentItem + startYear)
            .append("-")
        // Only in the start year are month and day offset by startMonth and startDay. With both
        // equal to 1, both branches produce the same digits.
        if (currentYear == startYear) {
            //通过对比起始时间，满足条件，当前月的值加上开始最小月
            var month = "%02d".format(wvMonth.currentItem + startMonth)
            sb.append(month).append("-")
            if (wvMonth.currentItem + startMonth == startMonth) {
                var day = "%02d".format(wvDay.currentItem + startDay)
                sb.append(day)
            } else {
                var day = "%02d".format(wvDay.currentItem + 1)
                sb.append(day)
            }
        } else {
            var month = "%02d".format(wvMonth.currentItem + 1)
            sb.append(month).append("-")
            var day = "%02d".format(wvDay.currentItem + 1)
            sb.append(day)
        }
        sb.append(" 00:00:00")
        return DateUtil.getMilliTimeStamp(sb.toString(),"yyyy-MM-dd HH:mm:ss")
    }
}
