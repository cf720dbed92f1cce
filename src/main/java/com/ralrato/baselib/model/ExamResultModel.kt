package com.ralrato.baselib.model

import java.io.Serializable

/**
 * 提交问卷后的结果
 */
data class ExamResultModel(
    var id: String = "",
    var resultDescriptions: List<TestResultModel>? = null,
    var scores: List<TestScoreModel>? = null
) : Serializable
