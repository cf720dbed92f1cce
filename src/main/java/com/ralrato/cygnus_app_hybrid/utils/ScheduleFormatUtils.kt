/*
 * Builds a Chinese schedule label from start and end times in milliseconds, with a start day, a
 * time range and an end date.
 */
package com.ralrato.cygnus_app_hybrid.utils

import cn.renlator.base.tools.util.CalendarUtil
import cn.renlator.base.tools.util.DateUtil
import cn.renlator.calendar.widget.tools.getDayOfWeekText
import java.util.Calendar

object ScheduleFormatUtils {
    fun formatTimeString(startTime: Long, endTime: Long): String {
        // DateUtil.getFormatTime is given seconds (millis / 1000), while the Calendars below take
        // raw milliseconds.
        val startDate = DateUtil.getFormatTime(startTime / 1000, "M月d日")
        val endDate = DateUtil.getFormatTime(endTime / 1000, "M月d日")

        // Despite its name, this holds the start time; it is compared against today and tomorrow.
        val todayCal = CalendarUtil.getCalendar()
        todayCal.timeInMillis = startTime

        val tomorrowCal = CalendarUtil.getCalendar()
        tomorrowCal.add(Calendar.DATE, 1)

        val sb = StringBuilder()

        // Start 3月5日 09:00 today gives "3月5日 (今天) 09:00-"; tomorrow gives "(明天)"; any other day
        // gets its weekday text.
        if (isSameDay(todayCal, CalendarUtil.getCalendar())) {
            sb.append("$startDate (今天) ")
        } else if (isSameDay(todayCal, tomorrowCal)) {
            sb.append("$startDate (明天) ")
        } else {
            sb.append("$startDate ${getDayOfWeekText(startTime)} ")
        }
        sb.append(DateUtil.getFormatTime(startTime / 1000, "HH:mm"))
        sb.append("-")
        // Dates are compared as "M月d日" strings; end 10:30 the same day gives "09:00-10:30",
        // otherwise the end's time, date and weekday follow.
        if (startDate == endDate) {
            sb.append(DateUtil.getFormatTime(endTime / 1000, "HH:mm"))
        } else {
            sb.append("${DateUtil.getFormatTime(endTime / 1000, "HH:mm M月d日")} ${getDayOfWeekText(endTime)}")
        }

        return sb.toString()
    }

    fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
            cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
    }
}
