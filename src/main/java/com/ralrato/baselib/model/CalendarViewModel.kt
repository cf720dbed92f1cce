/*
 * Pairs a schedule model with a list of appointment time models.
 */
package com.ralrato.baselib.model

data class CalendarViewModel (
    val calendarEvents: ScheduleModel,
    val appointmentTimes:List<ScheduleTimeModel>
)
