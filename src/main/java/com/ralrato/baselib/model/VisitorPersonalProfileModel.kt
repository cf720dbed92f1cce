/*
 * Immutable profile for one visitor: basic fields, two risk-profile lists and a complete-profile
 * string.
 */
package com.ralrato.baselib.model

data class VisitorPersonalProfileModel(
    val nickname: String,
    val sex: String,
    val birth: String,
    val createTime: String,
    val remark: String,
    val topList: List<VisitorRiskProfileModel>,
    val bottomList: List<VisitorRiskProfileModel>,
    val completeProfile: String
)
