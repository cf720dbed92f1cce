/*
 * Holds one user's settings for a calendar as an immutable value; alarm configs and the invite
 * alarm type stay untyped as Any.
 */
package com.ralrato.baselib.model

data class CalendarSettingModel(
    val alarmType: Int,
    val allDayAlarmConfigs: List<Any>,
    val calendarId: Int,
    val createTime: String,
    val enableRestTime: Boolean,
    val id: Int,
    val inviteAlarmType: Any,
    val isDelete: Boolean,
    val normalAlarmConfigs: List<Any>,
    val restDays: List<Int>,
    val updateTime: String,
    val userId: String
)
