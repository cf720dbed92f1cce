/*
 * Pairs a question ID with custom answers keyed by string, each holding an answer ID and text.
 */
package com.ralrato.baselib.model

data class UserConsultAnswerItemModel(
    var questionId: String,
    var customizeAnswers: Map<String, UserCustomInputModel>
)
