/*
 * Recommended consultant data; every field is nullable and may be absent.
 */
package com.ralrato.cygnus_app_hybrid.model.physical

data class PhysicalRecommendConsultant(
    val id: String?,
    val nickname: String?,
    val avatar: String?,
)
