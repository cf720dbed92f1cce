/*
 * Plain class, not a data class; answerId stays null until assigned.
 */
package com.ralrato.baselib.body

class ExamPageUserQuestionAnswerBody {
    //问题id
    var questionId: String = ""

    //答案id
    var answerId: List<String>? = null
}
