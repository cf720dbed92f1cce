/*
 * Holds one calendar event as a mutable record and turns it into a DailyScheduleModel. The id
 * becomes a number and the end time becomes a duration, so the event can be laid out day by day.
 */
package com.ralrato.baselib.model

import com.ralrato.baselib.utils.RouterParametersConstant
import okhttp3.internal.toLongOrDefault

class ScheduleItemModel : Comparable<ScheduleItemModel> {
    /**
     * Sorts by start time, with a null start counting as 0L, so events without a start are equal
     * to each other and come before any positive timestamp.
     */
    override fun compareTo(other: ScheduleItemModel): Int {
        return (startTime ?: 0L).compareTo(other.startTime ?: 0L)
    }

    // Every field has a public setter: the response converter (fastjson) fills the model through them.
    var id = ""
    var title = ""
    var comment = ""

    /**
     * 开始时间
     */
    var startTime: Long? = null

    /**
     * 结束时间
     */
    var endTime: Long? = null

    /**
     * 事件类型
     */
    var eventType = 0

    var useAssetsStr: String? = null

    /**
     * 是否是全天日程
     */
    var isAllDayEvent = false


    /**
     * 是否是占满
     */
    var isBusy: Boolean = false

    /**
     * 是否公开
     */
    var isPublic = false

    var status = 0
    var alarm = false
    var isDelete = false
    var createTime: Long? = null
    var updateTime: Long? = null
    var creator = ""
    var updater = ""
    var mutex: Any? = null
    var isBindOrderItem = false

    var calendarId = 0
    var recurrenceRule: String? = null
    var participants: List<String>? = null
    var manageablePersonList: List<Any>? = null
    var participantsStr: String? = null

    var visitorInfo: VisitorInfo? = null

    /**
     * 重复性事件结束日期
     */
    var repeatEndTime: Long? = null

    /**
     * 事件重复关系，关联重复性事件的母id
     */
    var repeatMasterId: Any? = null

    /**
     * 事件按天数填的时长
     */
    var daysOfDuration = 0

    /**
     * Returns false only for status 2, 3 or 6; any other status, including the default 0, allows
     * deletion.
     */
    fun canDelete(): Boolean {
        return status != 2 && status != 3 && status != 6
    }

    /**
     * Recomputed from eventType on every read, so it follows later changes to eventType.
     */
    val scheduleEventType: RouterParametersConstant.ScheduleEventType
        get() = RouterParametersConstant.convertScheduleEventType(eventType)

    /**
     * A non-numeric id becomes 0 and null times count as 0; for example, start 1000 and end 4600
     * give duration 3600, while start 1000 with no end gives -1000.
     */
    fun getMapModel(): DailyScheduleModel {
        return DailyScheduleModel(
            id.toLongOrDefault(0), startTime ?: 0,
            (endTime ?: 0) - (startTime ?: 0), title, calendarId, eventType, status,
            mutableListOf()
        )
    }

    /**
     * 访客信息
     * @property visitorId String?
     * @property nickname String?
     * @property consultantGroupId String?
     * @property mark String?
     */
    data class VisitorInfo(
        val visitorId: String?,
        val nickname: String?,
        val consultantGroupId: String?,
        val mark: String?
    )
}
