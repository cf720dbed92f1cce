package com.ralrato.baselib.model

/**
 * 展示用：一道题、用户的作答与全部选项
 */
data class UserAnswerConsultPreferencesMapModel(
    var question: String,
    var showDetailIcon: Boolean,
    var customizeAnswers: List<UserAnswerConsultPreferenceItemModel>?,
    var questionChooseItems: List<ConsultQuestionAnswerItemModel>?
)
