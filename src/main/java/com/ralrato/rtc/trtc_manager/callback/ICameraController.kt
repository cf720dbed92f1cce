package com.ralrato.rtc.trtc_manager.callback

import android.widget.FrameLayout

/**
 * 摄像头及渲染操作的api接口
 */
interface ICameraController {
    /**
     * 设置是否关闭麦克风。为true时麦克风将被禁用
     *
     * @param mute
     */
    fun setMicrophoneDisable(mute: Boolean)

    /**
     * 切换摄像头时调用的api
     */
    fun switchCamera()

    /**
     * 开启摄像头
     */
    fun startCamera()

    /**
     * 关闭摄像头
     */
    fun stopCamera()

    /**
     * 切换细流的开闭
     */
    fun debugModeSwitchTinySteam(closeTinyStream: Boolean)

    /**
     * 添加本地渲染
     *
     * @param frameLayout
     */
    fun addLocalSurfaceView(frameLayout: FrameLayout)

    /**
     * 添加远程渲染
     *
     * @param frameLayout
     */
    fun addRemoteSurfaceView(frameLayout: FrameLayout)

    /**
     * 释放本地渲染
     */
    fun clearLocalSurfaceView()

    /**
     * 释放远程渲染
     */
    fun clearRemoteSurfaceView()

    //更新本地渲染
    fun updateLocalSurfaceView()
}
