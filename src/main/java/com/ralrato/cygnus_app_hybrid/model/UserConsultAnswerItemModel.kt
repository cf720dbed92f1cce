/*
 * Maps one question id to its custom answers, kept in a mutable map with String keys.
 */
package com.ralrato.cygnus_app_hybrid.model

data class UserConsultAnswerItemModel(
    var questionId: String,
    var customizeAnswers: MutableMap<String, UserCustomInputModel>
)
