package com.ralrato.cygnus_app_hybrid.model.visitor

/**
 * 我的资产
 */
data class VisitorAssetSummaryModel(
    /**
     *  剩余可使用咨询次数
     */
    val availableNumber: Int?,
    /**
     *  总的咨询次数
     */
    val totalConsultingNumber: Int?,
)
