package com.ralrato.cygnus_app_hybrid.model.ai

/**
 * 套餐的推荐标签
 */
data class RecommendInfo(
    val label: String?
)
