/*
 * Video call time used so far, with an optional start timestamp.
 */
package com.ralrato.baselib.model

/**
 * 视频通话已用时长（秒）；startTime 非空时表示本次通话开始的时间点
 */
data class VideoDurationModel(
    var useDuration: Long = 0,
    var startTime: StartTime? = null
) {
    data class StartTime(var timestamp: Long = 0)
}
