package com.ralrato.baselib.model

/**
 * 来访者当前绑定的风险标签
 */
data class VisitorBindRiskTagModel(
    var riskTags: List<VisitorRiskTagModel>? = null,
    var existSevereQuestionnaire: Boolean = false
)
