package com.ralrato.baselib.model

/**
 * 咨询目标回顾：q1 为所选评价项的 key，q2 为填写的说明
 */
data class ReviewGoalModel(
    var goalId: String = "",
    var q1: String? = null,
    var q2: String? = null
)
