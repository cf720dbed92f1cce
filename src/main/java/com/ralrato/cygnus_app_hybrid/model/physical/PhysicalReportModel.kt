package com.ralrato.cygnus_app_hybrid.model.physical

/**
 * 体检报告
 */
data class PhysicalReportModel(
    val dimensions: List<PhysicalDimensionItem>?,
    // 是否生成报告
    val isGenerate: Boolean,
)
