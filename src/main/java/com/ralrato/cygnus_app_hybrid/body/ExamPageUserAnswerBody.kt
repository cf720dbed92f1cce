/*
 * Mutable answer holder: id starts empty, isFinish starts false and the answer list stays null
 * until set.
 */
package com.ralrato.cygnus_app_hybrid.body

class ExamPageUserAnswerBody {
    var id = ""
    var isFinish = false
    var qmsQuestionAnswerVoList: List<ExamPageUserQuestionAnswerBody>? = null
}
