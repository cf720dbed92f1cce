/*
 * Holds one question's answer: a nullable list of chosen option ids plus free text that defaults
 * to empty.
 */
package com.ralrato.cygnus_app_hybrid.body

class ExamPageUserQuestionAnswerBody {
    var questionId: String = "" //问题id
    var answerId: List<String>? = null //选项id
    var customizeAnswer : String = "" //自定义答案
}
