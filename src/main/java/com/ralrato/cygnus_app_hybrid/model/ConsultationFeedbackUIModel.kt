/*
 * Mutable row of a feedback question list; itemType selects the adapter view type, answer lists
 * default to null and choosePosition to zero.
 */
package com.ralrato.cygnus_app_hybrid.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ConsultationFeedbackUIModel(
    var questionId: String,
    var questionName: String?,
    var answerList: List<String>? = null,
    var answerIds: List<String>? = null,
    var choosePosition: Int? = 0,
    override val itemType: Int
) : MultiItemEntity
