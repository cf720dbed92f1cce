package com.ralrato.baselib.model

import java.io.Serializable

/**
 * 问卷题目的一个选项，isChoice 为已选
 */
data class ExamAnswerModel(
    var id: String = "",
    var content: String = "",
    var isChoice: Boolean = false
) : Serializable
