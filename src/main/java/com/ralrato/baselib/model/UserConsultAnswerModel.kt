/*
 * Groups a list of answer bodies under one ID; as a plain class, its equality is by reference.
 */
package com.ralrato.baselib.model

import com.ralrato.cygnus_app_hybrid.body.UserConsultAnswerItemBody

class UserConsultAnswerModel(
    var id: String,
    var userAnswers: List<UserConsultAnswerItemBody>
)
