package com.ralrato.baselib.utils

/**
 * 需要申请的权限
 */
enum class PermissionType {
    Storage,   // 存储权限
    Microphone,  // 麦克风权限
    /**
     * Video covers both the microphone and camera permissions.
     */
    Video,      // 视频权限，同时申请麦克风和相机
    /**
     * Custom shows the caller's own message and title.
     */
    Custom, Camera    // 自定义权限、相机权限
}
