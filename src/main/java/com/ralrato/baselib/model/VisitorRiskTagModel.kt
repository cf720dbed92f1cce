package com.ralrato.baselib.model

/**
 * 访客档案风险标签
 */
data class VisitorRiskTagModel(
        val tagId: String,
        val tagCode: String,
        val tagName: String,
        val color: String,
        val icon: String,
        val markTime: Long,
        val markUserType: String,
        val reportable: Boolean
)
