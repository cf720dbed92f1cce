/*
 * Groups answer bodies under an id; as a plain class it has no generated equals or copy.
 */
package com.ralrato.cygnus_app_hybrid.model

import com.ralrato.cygnus_app_hybrid.body.UserConsultAnswerItemBody

class UserConsultAnswerModel(
    var id: String,
    var userAnswers: List<UserConsultAnswerItemBody>
)
