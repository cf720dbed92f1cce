/*
 * Holds the minute limits for one kind of schedule time range: the longest and shortest span, the
 * offsets allowed from the current time, a normal length, and whether start and end must lie in
 * the future. Each field is a public var copied from the constructor arguments. The companion
 * exposes five shared preset instances, so assigning a field on a preset changes it for every
 * caller that reads that preset.
 */
package com.ralrato.baselib.utils

class ScheduleTimeRangeConfig(maxTimeRangeMinutes: Int,
                              minTimeRangeMinutes: Int,
                              afterCurrentTimeMinutes: Int,
                              maxAfterCurrentTimeMinutes: Int,
                              minAfterCurrentTimeMinutes: Int,
                              normalTimeRange: Int,
                              errorMsg: String) {

    /**
     * Starts true whenever the seven-argument constructor is used; only the eight-argument
     * constructor can set it to another value.
     */
    var mCheckTimeRangeMustBeFutureTime = true // 时间段的时间必须是将来，开始和结束
    var mMaxTimeRangeMinutes = maxTimeRangeMinutes
    var mMinTimeRangeMinutes = minTimeRangeMinutes
    var mAfterCurrentTimeMinutes = afterCurrentTimeMinutes
    var mMaxAfterCurrentTimeMinutes = maxAfterCurrentTimeMinutes
    var mMinAfterCurrentTimeMinutes = minAfterCurrentTimeMinutes
    var mNormalTimeRange = normalTimeRange

    /**
     * Runs the primary constructor first, which sets the future-time flag to true, and then
     * overwrites it; BUSY_TIME_SCHEDULE_TIME_CONFIG is built this way with false.
     */
    constructor(maxTimeRangeMinutes: Int,
                minTimeRangeMinutes: Int,
                afterCurrentTimeMinutes: Int,
                maxAfterCurrentTimeMinutes: Int,
                minAfterCurrentTimeMinutes: Int,
                normalTimeRange: Int,
                errorMsg: String,
                checkTimeRangeMustBeFutureTime: Boolean) : this(maxTimeRangeMinutes,
            minTimeRangeMinutes,
            afterCurrentTimeMinutes,
            maxAfterCurrentTimeMinutes,
            minAfterCurrentTimeMinutes,
            normalTimeRange,
            errorMsg) {
        mCheckTimeRangeMustBeFutureTime = checkTimeRangeMustBeFutureTime
    }

    /**
     * The presets differ only in their numbers. The reserve presets need a start 30 minutes ahead
     * and pass Int.MAX_VALUE as the upper offset. The immediate presets pass -1 where their docs
     * say the start is not checked, and use 10 as the upper offset. The busy preset allows 24 * 60
     * = 1440 minutes. RESERVE_SCHEDULE_TIME_CONFIG and RESERVE_REALTIME_TEXT_SCHEDULE_TIME_CONFIG
     * hold identical values, and the two immediate presets differ only in their minimum span, 15
     * against 30.
     */
    companion object {
        /**
         * 预约咨询时间配置
         * 最大咨询时长: 1.5小时 时间段
         * 最小咨询时长: 30分钟 时间段
         * 开始时间必须大于当前时间30分钟
         * 开始时间和结束时间不限制最大时间，且必须大于当前时间30分钟
         * 正常时长范围 50分钟
         */
        val RESERVE_SCHEDULE_TIME_CONFIG = ScheduleTimeRangeConfig(90,
                30,
                30,
                Int.MAX_VALUE,
                30,
                50,
                "")
        /**
         * 立即咨询时间配置
         * 最大咨询时长: 1.5小时 时间段
         * 最小咨询时长: 15分钟 时间段
         * 开始时间任意即可, 不检测
         * 开始时间和结束时间最大时间为当前10分钟
         * 正常时长范围 50分钟
         */
        val IMMEDIATE_SCHEDULE_TIME_CONFIG = ScheduleTimeRangeConfig(90,
                15,
                -1,
                10,
                0,
                50,
                "")
        /**
         * 繁忙时间请求配置
         * 最大咨询时长: 24小时 时间段
         * 最小咨询时长: 30分钟 时间段
         * 开始时间任意即可, 不检测
         * 开始时间和结束时间任意，不限制
         * 正常时长范围 60分钟
         */
        val BUSY_TIME_SCHEDULE_TIME_CONFIG = ScheduleTimeRangeConfig(24 * 60,
                30,
                -1,
                -1,
                0,
                60,
                "",
                false)
        /**
         * 文字咨询预约咨询时间配置
         * 最大咨询时长: 1.5小时 时间段
         * 最小咨询时长: 30分钟 时间段
         * 开始时间必须大于当前时间30分钟
         * 开始时间和结束时间不限制最大时间，且必须大于当前时间30分钟
         * 正常时长范围 50分钟
         */
        val RESERVE_REALTIME_TEXT_SCHEDULE_TIME_CONFIG = ScheduleTimeRangeConfig(90,
                30,
                30,
                Int.MAX_VALUE,
                30,
                50,
                "")
        /**
         * 文字咨询立即咨询时间配置
         * 最大咨询时长: 1.5小时 时间段
         * 最小咨询时长: 30分钟 时间段
         * 开始时间任意即可, 不检测
         * 开始时间和结束时间最大时间为当前10分钟
         * 正常时长范围 50分钟
         */
        val IMMEDIATE_REALTIME_TEXT_SCHEDULE_TIME_CONFIG = ScheduleTimeRangeConfig(90,
                30,
                -1,
                10,
                0,
                50,
                "")
    }

}
