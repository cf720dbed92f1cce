package com.ralrato.baselib.model

import java.io.Serializable

/**
 * 时间表
 */
interface IScheduleModel : ITimeRangeHolder, Serializable {

    val conflictList: List<IScheduleModel>

    fun getTaskId(): Long {
        // Only DailyScheduleModel carries an id; every other implementation reports -1.
        return if (this is DailyScheduleModel) id else -1
    }

    fun getType(): Int {
        return if (this is DailyScheduleModel) calendarEventType else -1
    }
}
