/*
 * Holds a questionnaire with its questions and answer options, passed whole between screens
 * through Serializable. Each nested type also implements Serializable, so the whole object graph
 * can be written out.
 */
package com.ralrato.baselib.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 一份测试问卷；整份作为 Serializable 在页面间传递，itemType 决定列表布局
 */
class ExamModel : Serializable, MultiItemEntity {
    var id: String = ""
    var name: String = ""
    var title: String = ""
    var alias: String = ""
    var logo: String = ""
    var remark: String = ""
    var introduction: String = ""
    var description: String = ""
    var worth: String = ""
    var source: String = ""
    /**
     * JvmField exposes backgroundColor as a public Java field with no generated getter, so
     * getBackgroundColor below supplies one by hand.
     */
    @JvmField
    var backgroundColor: String = ""
    //推荐用时（分钟）
    var suggestTime = 0
    //题目
    var qmsQuestionDtoList: List<QuestionDto>? = null

    //列表类型
    override var itemType = 0

    fun getBackgroundColor(): String = backgroundColor

    /**
     * 一道题：作答按题目id分组的选项
     */
    class QuestionDto : Serializable {
        var id: String = ""
        //题干
        var stem: String = ""
        /**
         * Options grouped by question id; isChoice on each option marks whether it was selected.
         */
        var qmsQuestionAnswers: MutableMap<String, MutableList<ExamAnswerModel>>? = null
    }
}
