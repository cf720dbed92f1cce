/*
 * Recommended product pairing a non-null id with its product name.
 */
package com.ralrato.cygnus_app_hybrid.model.physical

data class PhysicalRecommendSku(
    val id: String,
    val productName: String,
)
