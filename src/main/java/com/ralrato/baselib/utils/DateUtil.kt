/*
 * Converts between second or millisecond timestamps, Date objects and formatted strings, and
 * computes day, minute and age differences. Most formatters build a new SimpleDateFormat on each
 * call with CalendarUtil.timeZone, multiply second timestamps by 1000, and turn failures into an
 * empty string, zero or null. Date arithmetic reads CalendarUtil.calendar and then changes it with
 * add or a time assignment. String parsing goes through date2Date, which translateFormat,
 * getWeekName and getMilliTimeStamp build on, while checkIsTeenager and the string form of
 * getDifferentDays reuse the Date-based methods.
 */
package com.ralrato.baselib.utils

import android.text.TextUtils
import java.sql.Timestamp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {
    /**
     * Pads 0..9 to two digits, so 5 becomes "05"; 10 and above, and negatives, are printed
     * unchanged, so 125 stays "125".
     */
    private fun unitFormat(i: Long): String {
        return if (i in 0..9) {
            "0$i"
        } else {
            "" + i
        }
    }

    fun getTimestamp(): Long {
        return CalendarUtil.calendar.timeInMillis
    }

    /**
     * Takes seconds. Zero or less gives "00:00", under an hour gives mm:ss, otherwise HH:mm:ss;
     * e.g. 3725 gives minute 62, then hour 1, minute 2, second 5, so "01:02:05", and 59 gives
     * "00:59".
     */
    @JvmStatic
    fun secToTime(time: Long): String {
        var timeStr: String? = null
        val hour: Long
        var minute: Long
        val second: Long
        if (time <= 0) return "00:00" else {
            minute = time / 60
            if (minute < 60) {
                second = time % 60
                timeStr = unitFormat(minute) + ":" + unitFormat(second)
            } else {
                hour = minute / 60
                minute %= 60
                // Subtracting the whole hours and minutes leaves the same value as time % 60.
                second = time - hour * 3600 - minute * 60
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second)
            }
        }
        return timeStr
    }

    /**
     * Takes seconds. The three-letter year still prints the full year, so the output looks like
     * "2024.03.05"; no locale is given, so digits follow the default locale.
     */
    fun timestampToString7(time: Long): String {
        var str = ""
        val format = "yyy.MM.dd"
        // Seconds are turned into milliseconds here; Timestamp extends Date, so format accepts it.
        val timestamp = Timestamp((time * 1000))
        val simpleDateFormat = SimpleDateFormat(format)
        simpleDateFormat.timeZone = CalendarUtil.timeZone
        try {
            str = simpleDateFormat.format(timestamp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return str
    }

    /**
     * Seconds to a date such as "2024-03-05" in CalendarUtil's zone; a format failure leaves "".
     */
    fun timestampToString1(time: Long): String? {
        var str = ""
        val format = "yyyy-MM-dd"
        val timestamp = Timestamp((time * 1000))
        val simpleDateFormat = SimpleDateFormat(format)
        simpleDateFormat.timeZone = CalendarUtil.timeZone
        try {
            str = simpleDateFormat.format(timestamp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return str
    }

    /**
     * Seconds to date and 24-hour time, e.g. "2024-03-05 14:07:09".
     */
    fun timestampToString3(time: Long): String? {
        var str = ""
        val format = "yyyy-MM-dd HH:mm:ss"
        val timestamp = Timestamp((time * 1000))
        val simpleDateFormat = SimpleDateFormat(format)
        simpleDateFormat.timeZone = CalendarUtil.timeZone
        try {
            str = simpleDateFormat.format(timestamp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return str
    }

    /**
     * Seconds to time of day only, dropping the date.
     */
    fun timestampToString4(time: Long): String? {
        var str = ""
        val format = "HH:mm:ss"
        val timestamp = Timestamp((time * 1000))
        val simpleDateFormat = SimpleDateFormat(format)
        simpleDateFormat.timeZone = CalendarUtil.timeZone
        try {
            str = simpleDateFormat.format(timestamp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return str
    }

    /**
     * Seconds to a form using only hyphens as separators, e.g. "2024-03-05-14-07-09".
     */
    fun timestampToString5(time: Long): String? {
        var str = ""
        val format = "yyyy-MM-dd-HH-mm-ss"
        val timestamp = Timestamp((time * 1000))
        val simpleDateFormat = SimpleDateFormat(format)
        simpleDateFormat.timeZone = CalendarUtil.timeZone
        try {
            str = simpleDateFormat.format(timestamp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return str
    }

    /**
     * Seconds to a compact form, e.g. "20240305-140709".
     */
    fun timestampToString6(time: Long): String {
        var str = ""
        val format = "yyyyMMdd-HHmmss"
        val timestamp = Timestamp((time * 1000))
        val simpleDateFormat = SimpleDateFormat(format)
        simpleDateFormat.timeZone = CalendarUtil.timeZone
        try {
            str = simpleDateFormat.format(timestamp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return str
    }

    /**
     * Uses Locale.CHINA but sets no time zone, so month-day follows the device default zone rather
     * than CalendarUtil.timeZone.
     */
    fun getCurrentDate(): String {
        val sdf = SimpleDateFormat("MM-dd", getLocale())
        val curTimeStamp = getTimestamp()
        var dateTime: String? = null
        dateTime = sdf.format(curTimeStamp)
        return dateTime
    }

    /**
     * Reads the system clock directly instead of CalendarUtil.
     */
    fun getCurrentDate2(): Date {
        val currentTime = System.currentTimeMillis()
        return Date(currentTime)
    }

    /**
     * 当天零点（按CalendarUtil时区）
     */
    fun getCurrentDate5(): Date {
        val currentTime = System.currentTimeMillis()
        val date = Date(currentTime)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        dateFormat.timeZone = CalendarUtil.timeZone
        // Formatting to yyyy-MM-dd and parsing back in the same zone drops the time of day, which
        // is how midnight is obtained.
        val dateStr = dateFormat.format(date.time)
        var today: Date? = null
        try {
            today = dateFormat.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val sdf = SimpleDateFormat("HH:mm", getLocale())
        // If the parse above failed, today is still null and the !! throws NullPointerException.
        return Date(today!!.time)
    }

    /**
     * Month-day of the given date in CalendarUtil's zone, e.g. "03-05".
     */
    fun getCurrentDate3(date: Date): String? {
        val sdf = SimpleDateFormat("MM-dd")
        sdf.timeZone = CalendarUtil.timeZone
        val curTimeStamp = date.time
        var dateTime: String? = null
        dateTime = sdf.format(curTimeStamp)
        return dateTime
    }

    /**
     * Unlike getCurrentDate3, this sets no zone, so the day is read in the device default zone.
     */
    fun getCurrentDate4(date: Date): String? {
        val sdf = SimpleDateFormat("yyyy-MM-dd", getLocale())
        val curTimeStamp = date.time
        var dateTime: String? = null
        dateTime = sdf.format(curTimeStamp)
        return dateTime
    }

    /**
     * Short weekday name in the default locale, e.g. "Tue" for English.
     */
    fun getCurrentWeekDay(): String? {
        val sdf = SimpleDateFormat("E")
        val curTimeStamp = getTimestamp()
        var dateTime: String? = null
        dateTime = sdf.format(curTimeStamp)
        return dateTime
    }

    /**
     * The day is added to the object returned by CalendarUtil.calendar, and add rolls over months
     * and years, so Dec 31 becomes "01-01".
     */
    fun getNextDate(): String {
        val c = CalendarUtil.calendar
        c.add(Calendar.DAY_OF_MONTH, 1)
        val sdf = SimpleDateFormat("MM-dd", getLocale())

        return sdf.format(c.time)
    }

    fun getNextDate2(): Date {
        val c = CalendarUtil.calendar
        c.add(Calendar.DAY_OF_MONTH, 1)
        return c.time
    }

    /**
     * A negative day moves backwards; getDate(Int) does the same steps.
     */
    fun getNextDate3(day: Int): Date {
        val c = CalendarUtil.calendar
        c.add(Calendar.DAY_OF_MONTH, day)
        return c.time
    }

    fun getNextWeekDay(): String? {
        val c = CalendarUtil.calendar
        c.add(Calendar.DAY_OF_MONTH, 1)
        val sdf = SimpleDateFormat("E")

        return sdf.format(c.time)
    }

    fun getDate(dayCount: Int): Date {
        val c = CalendarUtil.calendar
        c.add(Calendar.DAY_OF_MONTH, dayCount)
        return c.time
    }

    /**
     * Calendar.setTime calls getTime on its argument, so a null data throws NullPointerException.
     */
    fun getDate(data: Date?, dayCount: Int): Date {
        val c = CalendarUtil.calendar
        c.time = data
        c.add(Calendar.DAY_OF_MONTH, dayCount)
        return c.time
    }

    /**
     * Starts from today's midnight and adds a fixed 86,400,000 ms per day, e.g. dayCount 2 adds
     * 172,800,000; unlike Calendar.add it does not adjust for daylight-saving shifts.
     */
    fun getDate1(dayCount: Int): Date {
        var currentTime = getCurrentDate5().time
        //让日期加dayCount天
        currentTime += (dayCount.toLong() * 60 * 60 * 24 * 1000)
        //创建一个Date对象
        return Date(currentTime)
    }

    /**
     * Pattern strings for the format parameters of getFormatTime, translateFormat, date2Date and
     * similar methods.
     */
    const val FORMAT_yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss"
    const val FORMAT_yyyy_MM_dd_HH_mm = "yyyy-MM-dd HH:mm"
    const val FORMAT_yyyy_MM_dd_line = "yyyy-MM-dd"
    const val FORMAT_yyyy_MM_dd_line_x = "yyyy/MM/dd"
    const val FORMAT_yyyy_MM_dd_dot = "yyyy.MM.dd"
    const val FORMAT_yyyy_MM_dd_zh = "yyyy年MM月dd日"

    const val FORMAT_HH_mm = "HH:mm"
    const val FORMAT_yyyy_MM_dd_HH_mm_zh = "yyyy年MM月dd日 HH:mm"
    const val FORMAT_yyyy = "yyyy"

    const val FORMAT_MM_dd_zh = "MM月dd日"

    /**
     * Takes seconds. The SimpleDateFormat is built outside the try, so an invalid pattern throws
     * instead of returning "".
     */
    fun getFormatTime(time: Long, format: String?): String { // 对于date非法的数据需要容错
        var str = ""
        val timestamp = Timestamp((time * 1000))
        val simpleDateFormat = SimpleDateFormat(format)
        simpleDateFormat.timeZone = CalendarUtil.timeZone
        try {
            str = simpleDateFormat.format(timestamp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return str
    }

    /**
     * Both arguments are seconds, and the difference is narrowed to Int before whole days are
     * taken by truncating division, e.g. 172799 gives 1.
     */
    fun getApartDay(startTime: Long, endTime: Long): Int {
        return ((endTime - startTime).toInt()) / 86400
    }

    /**
     * Whole minutes from start to end, truncated; e.g. "10:00" to "11:30" with "HH:mm" gives 90. A
     * ParseException leaves 0.
     */
    fun getDifferentMinute(startime: String?, endTime: String?, format: String?): Long {
        var minute: Long = 0
        val format = SimpleDateFormat(format)
        format.timeZone = CalendarUtil.timeZone
        var start: Date
        try {
            start = format.parse(startime)
            val end = format.parse(endTime)
            minute = (end.time - start.time) / 1000 / 60
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return minute
    }

    /**
     * 返回的是分钟数
     */
    fun getDifferentMinute(startime: String, endTime: String): Long {
        // Both strings hold seconds; appending "000" converts them to milliseconds as text, e.g.
        // "1700000000" to "1700003600" gives 60. Non-numeric text throws NumberFormatException.
        return ((endTime + "000").toLong() - ((startime + "000").toLong())) / 1000 / 60
    }

    /**
     * Counts calendar-day boundaries by day of year and ignores time of day; the result is
     * positive when date2 is later.
     */
    fun getDifferentDays(date1: Date?, date2: Date?): Int {
        var days = 0
        val calendar1 = CalendarUtil.calendar
        calendar1.time = date1
        val calendar2 = CalendarUtil.calendar
        calendar2.time = date2
        val day1 = calendar1[Calendar.DAY_OF_YEAR]
        val day2 = calendar2[Calendar.DAY_OF_YEAR]
        var year1 = calendar1[Calendar.YEAR]
        val year2 = calendar2.get(Calendar.YEAR)
        if (year1 != year2) {
            // Whole years are added while date1's year is below date2's year and subtracted while it
            // is above. The day-of-year
            // difference then corrects the total, e.g. from day 365 of 2023 to day 1 of 2024 gives
            // 365 + (1 - 365) = 1.
            while (year1 < year2) {
                // Gregorian leap-year rule: 2000 counts as 366 days, 1900 as 365.
                if (year1 % 4 == 0 && year1 % 100 != 0 || year1 % 400 == 0) {
                    days += 366
                } else {
                    days += 365
                }
                year1++
            }
            while (year1 > year2) {
                year1--
                if (year1 % 4 == 0 && year1 % 100 != 0 || year1 % 400 == 0) {
                    days -= 366
                } else {
                    days -= 365
                }
            }
            // Adds the day-of-year difference to the whole-year total.
            days += day2 - day1
        } else {
            days = day2 - day1
        }
        return days
    }

    /**
     * Returns 0 when either string fails to parse, which looks the same as a same-day result.
     */
    fun getDifferentDays(startime: String?, endTime: String?, format: String?): Int {
        var start: Date? = null // 开始时间
        var end: Date? = null
        // 结束时间
        val format = SimpleDateFormat(format)
        format.timeZone = CalendarUtil.timeZone
        try {
            start = format.parse(startime)
            end = format.parse(endTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        if (start == null || end == null) return 0
        return getDifferentDays(start, end)
    }

    /**
     * Moves now by nYears, then by nDays; negative values go back, so (-18, 0) gives this date
     * eighteen years earlier. Calendar.add clamps Feb 29 to Feb 28 in non-leap years.
     */
    fun getYearsNDaysAgo(nYears: Int, nDays: Int): Date {
        val calendar = CalendarUtil.calendar
        calendar.time = Date()
        calendar.add(Calendar.YEAR, nYears)
        val date = calendar.time

        val calendar2 = CalendarUtil.calendar
        calendar2.time = date
        calendar2.add(Calendar.DAY_OF_MONTH, nDays)
        return calendar2.time
    }

    /**
     * Full years lived; a birthday after today returns 0.
     */
    fun getAgeByBirth(birthday: Date?): Int {
        var age = 0
        val today = CalendarUtil.calendar
        val birthDay = CalendarUtil.calendar
        birthDay.time = birthday
        if (today.before(birthDay)) {
            return age
        }
        val yearNow = today.get(Calendar.YEAR)
        val monthNow = today.get(Calendar.MONTH)
        val dayOfMonthNow = today.get(Calendar.DAY_OF_MONTH)
        val yearBirth = birthDay.get(Calendar.YEAR)
        val monthBirth = birthDay.get(Calendar.MONTH)
        val dayOfMonthBirth = birthDay.get(Calendar.DAY_OF_MONTH)
        age = yearNow - yearBirth
        // A year is taken off when this year's birthday is still ahead. For a birth date of
        // 2006-06-15 and today 2024-06-14: 2024 - 2006 = 18, same month, and 14 < 15, so the age
        // is 17.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--
                }
            } else {
                age--
            }
        }
        return age
    }

    /**
     * Adds lastMonth months, where negative values go back; a day that does not exist is clamped,
     * e.g. Mar 31 minus one month gives the end of February.
     */
    fun getMonth(date: Date?, lastMonth: Int): Date {
        val calendar = CalendarUtil.calendar
        calendar.time = date
        calendar.add(Calendar.MONTH, lastMonth)
        return calendar.time
    }

    /**
     * 获取当前默认时区的ID
     */
    fun getCurrentTimeZone(): String? {
        // Returns the default zone's ID, e.g. "Asia/Shanghai".
        val tz = TimeZone.getDefault()
        return tz.id
    }

    fun getCurrentTime(): String {
        // Joins the short standard-time zone name with Date.toString of today's midnight from
        // getCurrentDate5.
        val tz = TimeZone.getDefault()
        return tz.getDisplayName(false, TimeZone.SHORT) + getCurrentDate5()
    }

    /**
     * 时间戳转换成字符窜
     */
    fun timeStamp2date(time: String?, format: String?): String {
        // time holds seconds as text and gets "000" appended to make milliseconds; null gives "",
        // and non-numeric text throws NumberFormatException.
        val sdf = SimpleDateFormat(format)
        sdf.timeZone = CalendarUtil.timeZone
        var date = ""
        if (time != null) {
            date = sdf.format((time + "000").toLong())
        }
        return date
    }

    /**
     * 日期格式化
     *
     * @param time      time = null ，result = ""
     * @param srcFormat srcFormat = null，result = ""
     */
    @JvmStatic
    fun translateFormat(time: String?, srcFormat: String?, targetFormat: String?): String {
        // Parses with srcFormat through date2Date; an unparseable time or an empty targetFormat
        // gives "".
        if (null != time) {
            val date = date2Date(time, srcFormat)
            date?.let {
                if (TextUtils.isEmpty(targetFormat)) {
                    return ""
                }
                val format = SimpleDateFormat(targetFormat)
                format.timeZone = CalendarUtil.timeZone
                return format.format(date)
            } ?: return ""
        }
        return ""
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间转换为目标格式
     *
     * @param time time = null ，result = ""
     */
    @JvmStatic
    fun translateFormat(time: String?, targetFormat: String?): String {
        // Same as the three-argument version with the source fixed to FORMAT_yyyy_MM_dd_HH_mm_ss.
        if (null != time) {
            val date = date2Date(time, FORMAT_yyyy_MM_dd_HH_mm_ss)
            date?.let {
                if (TextUtils.isEmpty(targetFormat)) {
                    return ""
                }
                val format = SimpleDateFormat(targetFormat)
                format.timeZone = CalendarUtil.timeZone
                return format.format(date)
            } ?: return ""
        }
        return ""
    }

    /**
     * 时间格式化
     *
     * @param time time = null ，result = ""
     */
    @Deprecated("由于时间格式后端处理，客户端则不需转换")
    @JvmStatic
    fun translateFormat(time: String?): String? {
        time ?: return ""
        return time
    }

    /**
     * 字符串转换为日期
     */
    fun date2Date(time: String?, format: String?): Date? {
        // Null or empty time or format, or a ParseException, gives null. parse reads only from the
        // start of the text, so "2024-03-05 10:00" with "yyyy-MM-dd" gives midnight of Mar 5 and
        // ignores the rest.
        var date: Date? = null
        if (!TextUtils.isEmpty(time)) {
            if (!TextUtils.isEmpty(format)) {
                val dateFormat = SimpleDateFormat(format) // 将字符串转为时间日期
                dateFormat.timeZone = CalendarUtil.timeZone
                try {
                    date = dateFormat.parse(time)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        }
        return date

    }

    /**
     * 时间戳转字符串
     */
    @JvmStatic
    fun timestampToString(time: Long, format: String?): String {
        // Unlike the other timestamp formatters, time is already in milliseconds and is not
        // multiplied.
        var str = ""
        val timestamp = Timestamp(time)
        val simpleDateFormat = SimpleDateFormat(format)
        simpleDateFormat.timeZone = CalendarUtil.timeZone
        try {
            str = simpleDateFormat.format(timestamp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return str
    }

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so Sunday (1) maps to index 0.
     */
    val WEEK = arrayListOf<String>("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    @JvmStatic
    fun getWeekName(time: String?, format: String): String? {
        // Null or unparseable input gives "" instead of a day name.
        time ?: return ""
        var date = date2Date(time, format) ?: return ""
        var calendar = CalendarUtil.calendar
        calendar.time = date
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        return WEEK[dayOfWeek - 1]
    }

    /**
     * 秒级时间戳对应的星期，如 "周一"
     */
    @JvmStatic
    fun getWeekName2(time: Long): String {
        val calendar = CalendarUtil.calendar
        // Seconds are converted to milliseconds before DAY_OF_WEEK is read, and WEEK_DESC is
        // indexed the same way as WEEK.
        calendar.timeInMillis = time * 1000
        return CalendarUtil.WEEK_DESC[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    /**
     * 字符串转毫秒时间戳，无法解析时为 0
     */
    @JvmStatic
    fun getMilliTimeStamp(time: String?, format: String?): Long {
        return date2Date(time, format)?.time ?: 0L
    }

    /**
     * 毫秒时间戳转日期
     */
    @JvmStatic
    fun milliTimestampToDate(time: Long): Date {
        return Date(time)
    }

    /**
     * MARK 检测是否青少年模式 18以下
     */
    @JvmStatic
    fun checkIsTeenager(selectDate: Date?): Boolean {
        // On the 18th birthday the age is 18, so the result is false; a future birth date gives
        // age 0 and so true.
        return getAgeByBirth(selectDate) < 18
    }

    /**
     * Used by getCurrentDate, getCurrentDate4 and getNextDate.
     */
    fun getLocale(): Locale {
        return Locale.CHINA
    }
}
