package com.ralrato.baselib.model

import java.io.Serializable

/**
 * 问卷题目的一个选项；allowCustomize 时可另填文字，customizeLength 为最多字数
 */
data class ConsultQuestionAnswerItemModel(
    var id: String = "",
    var content: String = "",
    var allowCustomize: Boolean = false,
    var customizeTitle: String? = null,
    var customizeHint: String? = null,
    var customizeLength: String = "0"
) : Serializable
