package com.ralrato.baselib.model

/*
 * @property date String 日期
 * @property status Int 状态
 */
data class CalendarItem(
    val date: String,
    val status: Int
)
