package com.ralrato.baselib.model

/**
 * 一次问卷作答记录
 */
data class ExamRecordModel(
    var id: String = "",
    var writeTime: Long = 0
)
