package com.ralrato.cygnus_app_hybrid.model.physical

/**
 * 体检报告结果
 */
data class PhysicalReportAndRecommendModel(
    val report: PhysicalReportModel,
    val recommendConsultantVo: PhysicalRecommendConsultant?,
    val recommendSkuVo: PhysicalRecommendSku?,
)
