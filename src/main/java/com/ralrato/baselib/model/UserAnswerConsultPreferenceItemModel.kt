package com.ralrato.baselib.model

import java.io.Serializable

/**
 * 用户选中的一个选项及其填写的文字
 */
data class UserAnswerConsultPreferenceItemModel(
    var answerId: String = "",
    var content: String = "",
    var customizeAnswer: String = "",
    var allowCustomize: Boolean = false
) : Serializable
