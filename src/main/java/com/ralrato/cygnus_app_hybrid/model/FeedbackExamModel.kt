/*
 * Describes one feedback exam for list display: its metadata, score bands, question list and
 * whether the user answered it before. It implements Serializable, so every field is written along
 * with it, including the nested question list. It also implements MultiItemEntity, whose itemType
 * a multi-type list adapter reads to choose the layout.
 */
package com.ralrato.cygnus_app_hybrid.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ralrato.baselib.model.TestScoreModel
import java.io.Serializable

/**
 * This is a plain class, not a data class, so equality is by identity rather than by field values.
 */
class FeedbackExamModel : Serializable, MultiItemEntity {
    /**
     * 考试ID
     */
    val id: String = ""

    /**
     * 考试标题
     */
    val title: String = ""

    /**
     * 提问模板考试数量
     */
    var questionCount = 0
        /**
         * The setter is private, so outside code can read this value but never assign it.
         */
        private set

    /**
     * 考试最大分数
     */
    var totalScore = 0
        private set

    /**
     * 分数等级
     */
    var scoreList: MutableList<TestScoreModel>? = null

    /**
     * 考试描述
     */
    val description: String = ""

    /**
     * 推荐用时
     */
    var suggestTime = 0
        private set

    /**
     * 提问模板题
     */
    var qmsQuestionDtoList: MutableList<FeedbackExamQuestionModel>? = null
        private set

    /**
     * 是否填写过问卷
     */
    var existHistory = false

    /**
     * 成绩等级
     */
    var level = 0
        private set

    var passScore = 0
        private set

    val name: String = ""

    val source: String = ""

    /**
     * Unlike the surrounding display strings, any caller can reassign this value.
     */
    var alias = ""

    val logo: String = ""

    val worth: String = ""

    val remark: String = ""

    val backgroundColor: String = ""

    val introduction: String = ""

    val backgroundImage: String = ""

    //列表类型
    override var itemType = 1
}
