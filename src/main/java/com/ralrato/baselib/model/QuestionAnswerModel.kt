package com.ralrato.baselib.model

/**
 * 本地缓存的问卷作答：answers 为作答内容的 JSON 文本
 */
data class QuestionAnswerModel(
    var questionnaireId: String = "",
    var answers: String = ""
)
