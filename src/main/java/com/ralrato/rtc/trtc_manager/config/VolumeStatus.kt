/*
 * Audio output modes for a call, each with a Chinese label.
 */
package com.ralrato.rtc.trtc_manager.config

/**
 * 通话的声音输出方式
 */
enum class VolumeStatus(val desc: String) {
    SPEAKER("扬声器"),
    EARPIECE("听筒"),
    HEADPHONES("耳机"),
    BLUETOOTH("蓝牙耳机"),
    MUTE("静音")
}
