/*
 * Holds schedule data in two parts: single-day events grouped by day, and events that span several
 * days.
 */
package com.ralrato.baselib.model

/**
 * 某段时间内的日程：按天分组的单日日程与跨天日程
 */
data class ScheduleModel(
    var normalCalendarEventDtoList: List<ScheduleDateModel>? = null,
    var moreDaysCalendarEventDtoList: List<ScheduleItemModel>? = null
) {
    /**
     * One day's events, empty by default.
     */
    data class ScheduleDateModel(
        var calendarEventDtoList: List<ScheduleItemModel> = listOf()
    )
}
