/*
 * Process-wide preview settings for camera, microphone, beauty and audio route; resetConfig
 * restores the initial values shown here.
 */
package com.ralrato.rtc.trtc_manager.config

/**
 * 对视频预览基本参数的设置
 */
object VideoPreviewConfig {
    /**
     * TRTC基本参数
     */
    var mFontCamera = true                  //前置

    //默认不禁止麦克风
    var mMicrophoneOpen = true

    //为true时，不采集
    var mCameraClosed = false               //相机状态

    var mBeautyOpen = true                  //美颜

    var mVolumeStatus = VolumeStatus.SPEAKER
    /**
     * Maps a String key to a Boolean; resetConfig leaves this map untouched.
     */
    val userVideoStatus = HashMap<String, Boolean>()

    fun resetConfig() {
        mFontCamera = true
        mMicrophoneOpen = true
        mCameraClosed = false
        mBeautyOpen = true
        mVolumeStatus = VolumeStatus.SPEAKER
    }
}
