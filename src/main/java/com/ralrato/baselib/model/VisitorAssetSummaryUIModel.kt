package com.ralrato.baselib.model

/**
 * desc 访客资产总览
 */
data class VisitorAssetSummaryUIModel(
        val name: String,
        val count: Int?,
        val dest: String,
        val background: Int
)
