/*
 * Question row for a background-information list, shown in a multi-item adapter where the question
 * type also serves as the view type. tempAnswers is marked transient, so Java serialization leaves
 * it out.
 */
package com.ralrato.cygnus_app_hybrid.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ralrato.baselib.model.ConsultQuestionAnswerItemModel
import com.ralrato.baselib.model.ConsultQuestionItemModel
import java.io.Serializable

data class BgInfoQuestionItemModel(
    var id: String,
    var type: Int,
    var forceInput: Boolean,
    var showDetailIcon: Boolean,
    var stem: String,
    var remark: String,
    var groupId: Int,
    var qmsQuestionAnswers: List<ConsultQuestionAnswerItemModel>?,
    var mutexAnswer: ConsultQuestionAnswerItemModel? = null,
    @Transient var tempAnswers: MutableMap<String, ConsultQuestionAnswerItemModel>
) : Serializable, MultiItemEntity, Comparable<ConsultQuestionItemModel> {

    override val itemType: Int get() {
        return type
    }

    /**
     * Returns 0 only when the ids match and 1 otherwise, so it signals equality by id rather than
     * giving an order.
     */
    override fun compareTo(other: ConsultQuestionItemModel): Int {
        return if (this.id == other.id) {
            0
        } else {
            1
        }
    }
}
