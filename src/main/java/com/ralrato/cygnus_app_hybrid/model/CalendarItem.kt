/*
 * Adapts a timestamp and a status to CalendarView's item interface.
 */
package com.ralrato.cygnus_app_hybrid.model

import cn.renlator.base.tools.util.DateUtil
import com.ralrato.baselib.widget.calendar.CalendarView

data class CalendarItem(
    val date: Long?,
    val status: String
) : CalendarView.ICalendarItem {
    override fun getIStatus(): Int {
        // 待使用或使用中的状态取负值
        if (status == "PENDING_USE" || status == "IN_USE") {
            // PENDING_USE and IN_USE give -3, and any other status gives 3.
            return -3
        }
        return 3
    }

    override fun getIDate(): String {
        // A null date falls back to timestamp 0 before formatting.
        return DateUtil.timestampToString(date ?: 0L, "yyyy-MM-dd")
    }
}
