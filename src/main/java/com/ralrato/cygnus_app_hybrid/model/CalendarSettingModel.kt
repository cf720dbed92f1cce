/*
 * Immutable holder of calendar alarm settings and rest days; the alarm config lists hold Any, so
 * readers must cast elements.
 */
package com.ralrato.cygnus_app_hybrid.model

data class CalendarSettingModel(
    val alarmType: Int,
    val allDayAlarmConfigs: List<Any>,
    val calendarId: Int,
    val enableRestTime: Boolean,
    val id: Int,
    val inviteAlarmType: Any,
    val isDelete: Boolean,
    val normalAlarmConfigs: List<Any>,
    val restDays: List<Int>,
    val userId: String
)
