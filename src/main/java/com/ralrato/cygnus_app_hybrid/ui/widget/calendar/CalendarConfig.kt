/*
 * Holds the fixed first and last dates CalendarView gives its month pager.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget.calendar

import com.ralrato.baselib.utils.DateUtil

object CalendarConfig {

    val START_DATE = DateUtil.date2Date("2010-01-01","yyyy-MM-dd")!!

    val END_DATE = DateUtil.date2Date("2100-12-31","yyyy-MM-dd")!!

}
