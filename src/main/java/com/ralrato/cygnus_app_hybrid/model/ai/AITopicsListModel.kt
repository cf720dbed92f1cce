package com.ralrato.cygnus_app_hybrid.model.ai

/**
 * Same records-plus-counters shape as AIReportListModel, but holding AITopicsModel records
 * instead.
 */
data class AITopicsListModel(
    val records:List<AITopicsModel>,
    val total:Long,
    val size:Long,
    val current:Int,
    val pages:Int
)
