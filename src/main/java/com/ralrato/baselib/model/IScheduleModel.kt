/*
 * Schedule contract that adds a conflict list and serializability to a time range.
 */
package com.ralrato.baselib.model

import java.io.Serializable

/**
 * 时间表
 */
interface IScheduleModel : ITimeRangeHolder, Serializable {

    val conflictList: MutableList<IScheduleModel>

    /**
     * Implementations other than DailyScheduleModel report -1 for both taskId and type.
     */
    val taskId: Long
        get() = if (this is DailyScheduleModel) id else -1

    val type: Int
        get() = if (this is DailyScheduleModel) calendarEventType else -1
}
