/*
 * Models one feedback exam question with its answer options and the user's current choice, which
 * is never serialized and is reset on every read.
 */
package com.ralrato.cygnus_app_hybrid.model

import com.ralrato.baselib.model.ExamAnswerModel
import java.io.ObjectInputStream
import java.io.Serializable

class FeedbackExamQuestionModel : Serializable {

    /**
     * 问题ID
     */
    val id: String = ""

    var level = 0
        private set

    /**
     * 问题类型
     */
    var type = 0
        private set

    val remark: String = ""

    /**
     * 问题标题
     */
    val stem: String = ""

    /**
     * 是否可以填写
     */
    var isWrite = false
        private set

    /**
     * 分数
     */
    var score = 0
        private set
    var qmsQuestionAnswers: MutableList<ExamAnswerModel>? = null
        private set

    /**
     * Java serialization skips this field, so the user's selection is not stored.
     */
    @Transient
    var chooseContent = ""

    /**
     * Java serialization calls this while reading. Field initializers do not run then, so without
     * the reset this non-null String would be null.
     */
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        chooseContent = ""
    }
}
