package com.ralrato.baselib.model

import com.ralrato.baselib.utils.RouterParametersConstant
import okhttp3.internal.toLongOrDefault

class ScheduleItemModel : Comparable<ScheduleItemModel> {
    /**
     * Ordering looks only at startTime. Items with equal starts compare as 0, while equals remains
     * identity-based.
     */
    override fun compareTo(other: ScheduleItemModel): Int {
        // A null start time counts as 0, so such items sort before every item with a positive
        // start.
        return (startTime ?: 0L).compareTo(other.startTime ?: 0L)
    }

    val id = ""
    val title = ""
    val comment = ""

    /**
     * 开始时间
     */
    var startTime: Long? = null
        private set

    /**
     * 结束时间
     */
    var endTime: Long? = null
        private set

    /**
     * 事件类型
     */
    var eventType = 0
        private set

    var useAssetsStr: String? = null
        private set

    /**
     * 是否是全天日程
     */
    var isAllDayEvent = false

        private set

    /**
     * 是否是占满
     */
    var isBusy: Boolean = false
        private set

    /**
     * 是否公开
     */
    var isPublic = false
        private set

    var status = 0
        private set
    var alarm = false
        private set
    var isDelete = false
        private set
    var createTime: Long? = null
        private set
    var updateTime: Long? = null
        private set
    val creator = ""
    val updater = ""
    var mutex: Any? = null
        private set
    var isBindOrderItem = false
        private set

    var calendarId = 0
        private set
    var recurrenceRule: String? = null
        private set
    var participants: List<String>? = null
        private set
    var manageablePersonList: List<Any>? = null
        private set
    var participantsStr: String? = null
        private set

    var visitorInfo: VisitorInfo? = null
        private set

    /**
     * 重复性事件结束日期
     */
    var repeatEndTime: Long? = null
        private set

    /**
     * 事件重复关系，关联重复性事件的母id
     */
    var repeatMasterId: Any? = null
        private set

    /**
     * 事件按天数填的时长
     */
    var daysOfDuration = 0
        private set

    /**
     * Statuses 2, 3 and 6 block deletion. Any other value, including the default 0, allows it.
     */
    fun canDelete(): Boolean {
        return status != 2 && status != 3 && status != 6
    }

    val scheduleEventType: RouterParametersConstant.ScheduleEventType
        get() = RouterParametersConstant.convertScheduleEventType(eventType)

    /**
     * A non-numeric id becomes 0. Duration is end minus start, so a start of 1000 and an end of
     * 4600 give 3600. A null end with a set start gives a negative duration.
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
