/*
 * Data class pairing an integer questionnaire id with answers in one string.
 */
package com.ralrato.baselib.body

data class QuestionnaireBody(
    var questionnaireId: Int,
    var answers: String,
)
