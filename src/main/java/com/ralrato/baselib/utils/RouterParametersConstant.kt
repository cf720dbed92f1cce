/*
 * Defines the string keys used to pass values between routed pages and two integer codes for one
 * of those values. It also defines two enums, with converters and predicates that turn raw
 * schedule integers into typed categories. A caller first maps an Int with a convert function,
 * then tests the resulting enum with the is-functions.
 */
package com.ralrato.baselib.utils

object RouterParametersConstant {
    /**
     * Key text differs in case between members: TYPE is "TYPE" while ID is "id". Keys are matched
     * exactly, so the sender and the receiver should both use the constant.
     */
    const val TYPE = "TYPE"
    const val ID = "id"
    const val AREA = "area"
    const val PHONE = "PHONE"
    const val CERT = "cert"
    const val PATH = "PATH"
    const val USER_SEX = "user_sex"
    const val USER_CONSULTED = "user_consulted"
    const val USER_BIRTH = "user_birth"
    const val START_MATCH_CONSULTANT = "start_match_consultant"
    const val THERAPIES = "therapies"
    const val SOURCE_PAGE_NAME = "sourcePage"
    const val SKU_ID = "sku_id"
    const val ENNAME = "enname"
    const val REALNAME = "real_name"
    const val CONSULTANT_ID = "consultantId"
    const val CALENDAR_EVENT_ID = "calendarEventId"
    const val SECOND_TITLE = "second_title"
    const val FROM = "from"
    const val TAB_INDEX = "tab_index"
    const val DATA = "data"
    const val INVOTE_CODE = "invote_code"
    const val USER_NAME = "user_name"
    const val PRODUCT_TYPE = "product_type"
    const val HELP_CENTER_PAGE = "help_center"//帮助中心
    const val FROM_BUY_PLAN_TYPE = "buy_plan"
    const val FROM_MATCH_CONSULT_TYPE = "match_consult"
    const val TITLE = "title"
    /**
     * 视频通话来电- 拨打电话房间ID
     */
    const val CALLID = "call_id"
    /**
     * 订单
     */
    const val ORDER_ID = "order_id"

    /**
     * 需要显示Loading
     */
    const val NEED_SHOW_LOADING = "if_need_show_loading"
    /**
     * 需要显示默认的toolbar
     */
    const val NEED_SHOW_TOOLBAR = "need_show_toolbar"

    /**
     * 窗口透明
     */
    const val NEED_WINDOW_TRANSPARENT = "need_window_transparent"
    /**
     * 返回方式
     * 1：会话页面
     * 2：关闭页面
     */
    const val BACK_ACTION_TYPE = "back_action"
    /**
     * These codes are plain Ints, not an enum, so nothing limits the value stored under
     * BACK_ACTION_TYPE to 1 or 2.
     */
    const val BACK_CHAT_ROOM = 1
    const val BACK_CLOSE = 2

    /**
     * 带着 群ID 到群聊天页
     */
    const val GROUP_ID = "groupId"

    /**
     * 隐私模式
     */
    const val PRIVACY_MODE = "privacyMode"

    /**
     * 纯净模式
     */
    const val PURE_MODE = "pureMode"

    enum class ScheduleType(val scheduleType: Int) {
        VIDEO_CHAT(0), REALTIME_TEXT(1), BUSY_TIME(2)
    }

    /**
     * Any value outside 0 to 2 falls back to VIDEO_CHAT. For example, -1 or 3 gives the same
     * result as 0, so an invalid input cannot be told apart from a real video chat.
     */
    fun convertScheduleType(scheduleType: Int) = when (scheduleType) {
        0 -> ScheduleType.VIDEO_CHAT
        1 -> ScheduleType.REALTIME_TEXT
        2 -> ScheduleType.BUSY_TIME
        else -> ScheduleType.VIDEO_CHAT
    }

    /**
     * No entry carries 0, so an input of 0 converts to UNKNOW.
     */
    enum class ScheduleEventType(val scheduleEventType: Int) {
        UNKNOW(-1),//未知
        BUSY_TIME(1),//忙碌时间
        VIDEO_CHAT_RESERVE(2),//视频预约
        VIDEO_CHAT_IMMEDIATE(3),//视频立即
        FEED_BACK(4),//订单反馈
        REALTIME_TEXT_RESERVE(5),//实时文本预约
        REALTIME_TEXT_IMMEDIATE(6)//实时文本立即
    }

    /**
     * Mirrors the stored ints of ScheduleEventType by hand. A new enum entry also needs a branch
     * here, or its number converts to UNKNOW.
     */
    fun convertScheduleEventType(scheduleEventType: Int) = when (scheduleEventType) {
        1 -> ScheduleEventType.BUSY_TIME
        2 -> ScheduleEventType.VIDEO_CHAT_RESERVE
        3 -> ScheduleEventType.VIDEO_CHAT_IMMEDIATE
        4 -> ScheduleEventType.FEED_BACK
        5 -> ScheduleEventType.REALTIME_TEXT_RESERVE
        6 -> ScheduleEventType.REALTIME_TEXT_IMMEDIATE
        else -> ScheduleEventType.UNKNOW
    }

    /**
     * The four predicates split the booking entries by medium (video or real-time text) and by
     * timing (reserve or immediate). BUSY_TIME, FEED_BACK and UNKNOW give false in all four.
     */
    fun isVideoChatSchedule(eventType: ScheduleEventType) =
        eventType == ScheduleEventType.VIDEO_CHAT_RESERVE
                || eventType == ScheduleEventType.VIDEO_CHAT_IMMEDIATE

    fun isRealTimeTextSchedule(eventType: ScheduleEventType) =
        eventType == ScheduleEventType.REALTIME_TEXT_RESERVE
                || eventType == ScheduleEventType.REALTIME_TEXT_IMMEDIATE

    fun isReserveSchedule(eventType: ScheduleEventType) =
        eventType == ScheduleEventType.VIDEO_CHAT_RESERVE
                || eventType == ScheduleEventType.REALTIME_TEXT_RESERVE

    fun isImmediateSchedule(eventType: ScheduleEventType) =
        eventType == ScheduleEventType.VIDEO_CHAT_IMMEDIATE
                || eventType == ScheduleEventType.REALTIME_TEXT_IMMEDIATE


}
