/*
 * Pairs a result name with its integer score value.
 */
package com.ralrato.cygnus_app_hybrid.model.physical

data class PhysicalDimensionItemResult(
    val name: String,
    val scoreValue: Int,
)
