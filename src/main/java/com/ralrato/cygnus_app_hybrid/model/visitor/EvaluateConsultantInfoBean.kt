/*
 * Carries a consultant evaluation: optional reason list, other reason and suggestion.
 */
package com.ralrato.cygnus_app_hybrid.model.visitor

data class EvaluateConsultantInfoBean(
    val consultantId: String,
    val reason:List<String>?,
    val otherReason:String?,
    val suggestion:String?,
)
