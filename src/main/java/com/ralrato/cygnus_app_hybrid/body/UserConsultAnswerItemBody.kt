/*
 * Pairs a question id with a list of custom input models; neither may be null.
 */
package com.ralrato.cygnus_app_hybrid.body

import com.ralrato.cygnus_app_hybrid.model.UserCustomInputModel

data class UserConsultAnswerItemBody (
    var questionId: String,
    var customizeAnswers: List<UserCustomInputModel>)
