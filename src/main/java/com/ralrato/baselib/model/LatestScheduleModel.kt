package com.ralrato.baselib.model

/**
 * 当天最近的一个日程；type 0 为视频通话日程，其他进入群聊
 */
data class LatestScheduleModel(
    var date: String = "",
    var title: String = "",
    var option: String = "",
    var type: Int = 0,
    var calendarEventId: String = "",
    var groupId: String = ""
)
