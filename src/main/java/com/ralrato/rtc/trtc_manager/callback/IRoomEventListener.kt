/*
 * Room event callbacks with empty default bodies, so subclasses override only the events they
 * need.
 */
package com.ralrato.rtc.trtc_manager.callback

/**
 * 监听入会，退会情况
 */
abstract class IRoomEventListener {
    /**
     * 远端用户离开
     */
    open fun onUserLeft() {}

    open fun onForceExitRoom(reason: Int) {}

    open fun onUserJoin(userId: String?) {}

    open fun onEnterRoomResult(result: Long) {}

    open fun onRemoteUserMuteVideo(userId: String, openCamera: Boolean) {}
}
