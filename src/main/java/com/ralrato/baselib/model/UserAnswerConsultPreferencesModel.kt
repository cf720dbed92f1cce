package com.ralrato.baselib.model

import java.io.Serializable

/**
 * 问卷题目与用户已作答的内容
 */
data class UserAnswerConsultPreferencesModel(
    var id: String = "",
    var questions: List<ConsultQuestionItemModel> = listOf(),
    var userAnswers: List<UserAnswer> = listOf(),
    //作答原文（JSON）
    var answerJson: String? = null,
    var description: String = ""
) : Serializable {
    /**
     * 一道题的作答
     */
    data class UserAnswer(
        var questionId: String = "",
        var customizeAnswers: List<UserAnswerConsultPreferenceItemModel> = listOf()
    ) : Serializable
}
