package com.ralrato.baselib.model

/**
 * 问卷题目的一个选项
 */
data class ExamAnswerModel(
    var id: String = "",
    var content: String = ""
)
