/*
 * Immutable event record with calendar, participants, time range, zone and title; the event type
 * and the flags have defaults.
 */
package com.ralrato.cygnus_app_hybrid.body

data class CalendarEventBody(
    val calendarId: String,
    val participants: List<String>,
    val startTime: Long,
    val endTime: Long,
    val timezone: String,
    val title: String,
    val eventType: Int = 2,
    private val comment: String = "",
    private val useAsset: Boolean = true,
    val isStartConsulting: Boolean? = false,
)
