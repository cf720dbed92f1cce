/*
 * Holds one physical dimension entry with its flags, total score and an optional result.
 */
package com.ralrato.cygnus_app_hybrid.model.physical

data class PhysicalDimensionItem(
    val id: Long,
    val name: String,
    val isFinish: Boolean,
    val answerId: String,
    val isSevere: Boolean,
    val totalScore: Int,
    val createAt: String,
    val result: PhysicalDimensionItemResult?,
)
