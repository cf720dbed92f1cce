/*
 * Groups report detail entries under one date string, in a list that callers can change in place.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

data class AIReportListItem(
    val date: String,
    val sessionReportDetailList: MutableList<AIReportListItemInfo>
)
