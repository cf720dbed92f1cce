/*
 * Minimal contract for anything spanning a start and an end timestamp.
 */
package com.ralrato.baselib.model

/**
 * 定义时间表范围
 */
interface ITimeRangeHolder {
    val startTime: Long
    val endTime: Long
}
