/*
 * Wraps a single nullable id that defaults to an empty string.
 */
package com.ralrato.cygnus_app_hybrid.model

data class VisitorRiskModel(
    val riskEscalationId: String? = ""
)
