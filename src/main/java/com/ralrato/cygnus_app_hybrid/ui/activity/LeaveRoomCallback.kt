/*
 * Result of a leave-room request. Success calls the activity's leaveRoom through the end dialog;
 * failure does nothing, so the screen stays as it is.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback
import cn.rongcloud.rtc.base.RTCErrorCode

internal class LeaveRoomCallback constructor(private val handler: VideoChatEndDialog) : IRCRTCResultCallback {
    override fun onSuccess() {
        handler.activity.leaveRoom()
    }

    override fun onFailed(rtcErrorCode: RTCErrorCode) {}

}
