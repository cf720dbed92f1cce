/*
 * One slot's start and end times, plus a calendar event id that may be null.
 */
package com.ralrato.cygnus_app_hybrid.model.appointment

data class EventTypeDaySlotItem(
    val startTime: Long,
    val endTime: Long,
    val calendarEventId: Int?
)
