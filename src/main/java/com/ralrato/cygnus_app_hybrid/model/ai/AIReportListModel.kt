/*
 * Wraps a list of AIReportListItem records with total, size, current and pages counters.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

data class AIReportListModel(
    val records:List<AIReportListItem>,
    val total:Long,
    val size:Long,
    val current:Int,
    val pages:Int
)
