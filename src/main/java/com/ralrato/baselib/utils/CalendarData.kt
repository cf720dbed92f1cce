package com.ralrato.baselib.utils

/**
 * 日历中的一天；month 从 1 开始，week 为 1（周一）到 7（周日）
 */
class CalendarData {
    var year = 0
    var month = 0
    var day = 0
    var week = 0
    var isCurrentMonth = false
    var isCurrentDay = false
    // 简短显示文案，如 "06月18日"
    var simpleDisplayName: String? = ""
}
