/*
 * Immutable data class holding a calendar event's ids, start and end times, timezone, participants
 * and advisory flag.
 */
package com.ralrato.baselib.body

data class CalendarEventBody(
    val calendarId: String,
    val comment: String,
    val eventType: Int,
    val participants: List<String>,
    val startTime: String,
    val endTime: String,
    val timezone: String,
    val title: String,
    val useAdvisory: Boolean
)
