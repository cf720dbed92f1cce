/*
 * Account log-off states keyed by the server status codes 1 and 2.
 */
package com.ralrato.cygnus_app_hybrid.model

/**
 * 注销状态（LogoffStatus.status）：注销申请中、已注销；其他值为正常账号
 */
enum class LogOff(val status: Int) {
    LOG_OFF_ING(1),
    LOG_OFFED(2)
}
