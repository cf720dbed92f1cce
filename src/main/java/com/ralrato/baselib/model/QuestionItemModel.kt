package com.ralrato.baselib.model

/**
 * 问卷中的一个选项（服务地区、心理疗法等）
 */
data class QuestionItemModel(
    var id: String = "",
    var name: String = ""
)
