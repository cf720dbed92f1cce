package com.ralrato.baselib.model

/**
 * 问卷列表中的一份问卷
 */
data class SimpleExamModel(
    var id: String = "",
    var name: String = ""
)
