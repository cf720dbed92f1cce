package cn.renlator.base.tools.util

import com.ralrato.baselib.utils.CalendarData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 日历工具：统一使用同一时区；月视图的 weekStart 为 Calendar.DAY_OF_WEEK 的取值（1 = 周日开始）
 */
object CalendarUtil {

    // Indexed by Calendar.DAY_OF_WEEK - 1 (Sunday first).
    @JvmField
    val WEEK_DESC = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    // Indexed by weekday - 1 with Monday as 1 and Sunday as 7.
    @JvmField
    val WEEK_DESC2 = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

    val timeZone: TimeZone get() = TimeZone.getDefault()

    // Callers use both the property and the getXxx() form, so the properties get other JVM names.
    val calendar: Calendar @JvmName("calendar") get() = getCalendar()
    val timeZoneId: String @JvmName("timeZoneId") get() = getTimeZoneId()

    /**
     * A new Calendar set to now on every call.
     */
    @JvmStatic
    fun getCalendar(): Calendar = Calendar.getInstance(timeZone)

    @JvmStatic
    fun getTimeZoneId(): String = timeZone.id

    /**
     * Offset from GMT, e.g. "GMT+08:00".
     */
    fun getGMTString(): String {
        val offsetMinutes = timeZone.getOffset(System.currentTimeMillis()) / 60000
        val sign = if (offsetMinutes < 0) "-" else "+"
        return String.format(Locale.US, "GMT%s%02d:%02d", sign, Math.abs(offsetMinutes) / 60, Math.abs(offsetMinutes) % 60)
    }

    fun getTimeZoneDisplayNameAndGMT(): String =
        "${timeZone.getDisplayName(false, TimeZone.LONG, Locale.CHINA)} (${getGMTString()})"

    /**
     * Same text for the device's own time zone.
     */
    fun getRealTimeZoneDisplayNameAndGMT(): String =
        "${TimeZone.getDefault().getDisplayName(false, TimeZone.LONG, Locale.CHINA)} (${getGMTString()})"

    private fun dayStart(date: Date): Calendar = getCalendar().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * Whole calendar days from start to date (negative when date is earlier).
     */
    fun getDayOffsetNoMonthDiff(start: Date, date: Date): Int {
        val from = dayStart(start)
        val to = dayStart(date)
        var days = 0
        while (from.before(to)) {
            from.add(Calendar.DAY_OF_MONTH, 1); days++
        }
        while (from.after(to)) {
            from.add(Calendar.DAY_OF_MONTH, -1); days--
        }
        return days
    }

    /**
     * Number of calendar days from start to end, both included.
     */
    fun getDaysInRange(start: Date, end: Date): Int = getDayOffsetNoMonthDiff(start, end) + 1

    fun getDateByOffsetNoMonthStartDiff(start: Date, offset: Int): Date =
        getCalendar().apply {
            time = start
            add(Calendar.DAY_OF_MONTH, offset)
        }.time

    fun getDateByOffset(start: Date, offset: Int): Date = getDateByOffsetNoMonthStartDiff(start, offset)

    /**
     * Number of months from start to end, both included.
     */
    fun getMonthsInRange(start: Date, end: Date): Int {
        val s = getCalendar().apply { time = start }
        val e = getCalendar().apply { time = end }
        return (e[Calendar.YEAR] - s[Calendar.YEAR]) * 12 + e[Calendar.MONTH] - s[Calendar.MONTH] + 1
    }

    /**
     * month is 1-based.
     */
    fun getMonthDaysCount(year: Int, month: Int): Int = monthStart(year, month).getActualMaximum(Calendar.DAY_OF_MONTH)

    private fun monthStart(year: Int, month: Int): Calendar = getCalendar().apply {
        clear()
        set(year, month - 1, 1)
    }

    /**
     * Days of the previous month shown before the 1st in a month view starting on weekStart.
     */
    fun getMonthViewStartDiff(year: Int, month: Int, weekStart: Int): Int =
        (monthStart(year, month)[Calendar.DAY_OF_WEEK] - weekStart + 7) % 7

    /**
     * Days of the next month shown after the last day to fill the last week.
     */
    fun getMonthEndDiff(year: Int, month: Int, weekStart: Int): Int {
        val last = monthStart(year, month).apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }
        return (weekStart + 6 - last[Calendar.DAY_OF_WEEK]) % 7
    }

    private fun format(calendar: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply { timeZone = this@CalendarUtil.timeZone }.format(calendar.time)

    /**
     * First day shown in the month view, as "yyyy-MM-dd".
     */
    fun getMonthViewFirstDay(year: Int, month: Int, weekStart: Int): String =
        format(monthStart(year, month).apply { add(Calendar.DAY_OF_MONTH, -getMonthViewStartDiff(year, month, weekStart)) })

    /**
     * Last day shown in the month view, as "yyyy-MM-dd".
     */
    fun getMonthViewLatestDay(year: Int, month: Int, weekStart: Int): String =
        format(monthStart(year, month).apply {
            add(Calendar.DAY_OF_MONTH, getMonthDaysCount(year, month) - 1 + getMonthEndDiff(year, month, weekStart))
        })

    /**
     * Six weeks of days starting at the month view's first day; week is 1 (Monday) to 7 (Sunday).
     */
    fun initCalendarForMonthView(year: Int, month: Int, today: CalendarData, weekStart: Int): List<CalendarData> {
        val day = monthStart(year, month).apply { add(Calendar.DAY_OF_MONTH, -getMonthViewStartDiff(year, month, weekStart)) }
        return List(42) {
            CalendarData().apply {
                this.year = day[Calendar.YEAR]
                this.month = day[Calendar.MONTH] + 1
                this.day = day[Calendar.DAY_OF_MONTH]
                week = (day[Calendar.DAY_OF_WEEK] + 5) % 7 + 1
                isCurrentMonth = this.month == month
                isCurrentDay = this.year == today.year && this.month == today.month && this.day == today.day
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
    }
}
