/*
 * Operations an RTC implementation offers for float-window handling, remote user departure,
 * speaker and remote audio control, render fill and fit changes, and stream resolution; only
 * signatures are declared, so all behaviour comes from implementers.
 */
package com.ralrato.rtc.trtc_manager.callback

import android.widget.FrameLayout

/**
 * RTC交互接口
 */
interface IRenlatorRTCManager {
    //用于退出音视频结束悬浮窗Service
    fun onUserExitForFloatWindow()

    fun onUserVideoAvailableForFloatWindow(userId: String, available: Boolean)
    //远端用户离开房间
    fun onRemoteUserLeaveRoom(userId: String?)
    //切换扬声器状态
    fun switchRTCSpeaker(isSpeaker: Int)

    fun muteAllRemoteAudio(mute: Boolean)

    fun getScreenOrientation(): Int

    fun previewInFloatWindow(frameLayout: FrameLayout?)

    fun setRemoteRenderParams(fillMode: Int)

    fun changeLocalRenderFIT(newWidth: Int, newHeight: Int)

    fun changeRemoteRenderFIT(newWidth: Int, newHeight: Int)

    fun saveRemoteScreenResolution(newWidth: Int, newHeight: Int)

    fun changeStreamResolution(intArray: IntArray)
}
