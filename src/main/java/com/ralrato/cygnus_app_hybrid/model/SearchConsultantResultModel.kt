/*
 * Holds a consultant search result: a risk-tag flag and a consultant list that may be null.
 */
package com.ralrato.cygnus_app_hybrid.model

data class SearchConsultantResultModel(
    val existRiskTag: Boolean,
    val consultants: List<SearchConsultantModel>?
)
