/*
 * Groups calendar items into three separate lists for one screen.
 */
package com.ralrato.cygnus_app_hybrid.model

data class MyCalendarModel(
    val myCalendars: List<CalendarItemModel>,
    val manageCalendars: List<CalendarItemModel>,
    val followCalendars: List<CalendarItemModel>
)
