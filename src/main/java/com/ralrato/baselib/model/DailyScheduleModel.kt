/*
 * A schedule entry stored as a start plus a duration, so the end time is always derived and the
 * edit methods change the duration.
 */
package com.ralrato.baselib.model

/**
 * 天时间表
 */
data class DailyScheduleModel(
        val id: Long = 0,
        override var startTime: Long = 0,
        var duration: Long = 0,
        var title: String = "",
        val calendarEventId: Int = 0,
        val calendarEventType: Int = 0,
        val status: Int = 0,
        override val conflictList: MutableList<IScheduleModel> = ArrayList()
) : IScheduleModel {

    override val endTime: Long //自动计算
        get() = startTime + duration

    fun changeBeginTime(time: Long) {
        val oldStartTime = startTime
        startTime = time
        // Shrinks the duration by the shift so the end stays put, e.g. start 100→130 gives
        // duration 60→30 and end still 160.
        duration -= time - oldStartTime
    }

    fun changeEndTime(time: Long) {
        duration += time - endTime
    }

    val expired: Boolean
        get() = System.currentTimeMillis() > endTime

    /**
     * Counts as confirmed when status is nonzero or the event type is 1.
     */
    val confirm: Boolean
        get() = status != 0 || calendarEventType == 1

}
