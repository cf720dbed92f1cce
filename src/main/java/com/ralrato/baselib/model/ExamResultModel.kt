/*
 * Holds the result of a submitted questionnaire; it can be shown as a list row and sorted by
 * update time.
 */
package com.ralrato.baselib.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 提交问卷后的结果；result 为结果的 JSON 文本（结果简述、结果说明、小贴士），按 updateTime 新的在前排序
 */
data class ExamResultModel(
    var id: String = "",
    var resultDescriptions: List<TestResultModel>? = null,
    var scores: List<TestScoreModel>? = null,
    var examPaperId: String = "",
    var isFinish: Boolean = false,
    var result: String = "",
    var updateTime: String = "",
    //记录列表类型
    override var itemType: Int = 1
) : Serializable, MultiItemEntity, Comparable<ExamResultModel> {
    /**
     * The comparison is reversed, so newer entries sort first. updateTime is compared as text, so
     * with "b" and "a", "b" comes first; this matches time order only if every value uses the same
     * format.
     */
    override fun compareTo(other: ExamResultModel): Int = other.updateTime.compareTo(updateTime)
}
