/*
 * Shared call details filled in by TRTCVideoEntry.Builder.build; the strings stay empty until
 * build sets them.
 */
package com.ralrato.rtc.trtc_manager.config

/**
 * 业务信息缓存，保存用户信息等
 *
 */
object VideoInfoConfig {
    /**
     * TRTC用户信息
     */
    var isRoomManager = false
    var callId: String = ""
    var finalOrderItemId: String = ""
    var userId: String = ""
    var rtcToken: String = ""
}
