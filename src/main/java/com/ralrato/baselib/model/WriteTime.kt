package com.ralrato.baselib.model

/**
 * 作答时间（毫秒时间戳）
 */
data class WriteTime(var timestamp: Long = 0)
