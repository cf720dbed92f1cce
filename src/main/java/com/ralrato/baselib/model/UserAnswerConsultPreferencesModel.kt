package com.ralrato.baselib.model

/**
 * 问卷题目与用户已作答的内容
 */
data class UserAnswerConsultPreferencesModel(
    var questions: List<ConsultQuestionItemModel> = listOf(),
    var userAnswers: List<UserAnswer> = listOf(),
    //作答原文（JSON）
    var answerJson: String? = null,
    var description: String = ""
) {
    /**
     * 一道题的作答
     */
    data class UserAnswer(
        var questionId: String = "",
        var customizeAnswers: List<UserAnswerConsultPreferenceItemModel> = listOf()
    )
}
