/*
 * Groups calendar items into three lists, each required since none has a default.
 */
package com.ralrato.baselib.model

data class MyCalendarModel(
    val myCalendars: List<CalendarItemModel>,
    val manageCalendars: List<CalendarItemModel>,
    val followCalendars: List<CalendarItemModel>
)
