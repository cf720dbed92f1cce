package com.ralrato.common.webview.bean

/**
 * h5 交互中的开关值
 */
enum class EventStatus(val value: String) {
    Error("0"),
    Success("1");
}

/**
 * "1" 或 "true" 为 true
 */
fun String?.toBool(): Boolean = this == EventStatus.Success.value || this.toBoolean()
