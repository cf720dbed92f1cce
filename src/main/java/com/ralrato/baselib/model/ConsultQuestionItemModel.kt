/*
 * Holds one consultation question for a multi-type list adapter, with its answers and an optional
 * mutex answer. tempAnswers is marked @Transient, so Java serialization leaves out the picked
 * answers.
 */
package com.ralrato.baselib.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 咨询问题项
 */
data class ConsultQuestionItemModel(
    var id: String,
    var type: Int,//题型
    var forceInput: Boolean,//是否必填
    var showDetailIcon: Boolean,//是否显示图标
    var stem: String,//问题
    var remark: String,//答案备注
    var groupId: Int,
    var maxItem: Int,//最多选择数
    var answers: MutableList<ConsultQuestionAnswerItemModel>?,//答案

    var mutexAnswer: ConsultQuestionAnswerItemModel? = null,
    @Transient var tempAnswers: MutableMap<String, ConsultQuestionAnswerItemModel> //临时选中的答案
) : MultiItemEntity, Serializable, Comparable<ConsultQuestionItemModel> {
    /**
     * Returns type, so the question's type also picks its row layout in the adapter.
     */
    override val itemType: Int
        get() = type

    /**
     * Orders by id, ignoring every other field.
     */
    override fun compareTo(other: ConsultQuestionItemModel) =
        this.id.compareTo(other.id)
}
