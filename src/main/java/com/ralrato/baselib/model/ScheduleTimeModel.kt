/*
 * Maps a bare time span to a DailyScheduleModel with id -1 and duration end minus start.
 */
package com.ralrato.baselib.model

data class ScheduleTimeModel(val startTime: Long, val endTime: Long) {
    fun getMapModel(): DailyScheduleModel {
        return DailyScheduleModel(-1L, startTime, endTime - startTime, conflictList = mutableListOf())
    }
}
