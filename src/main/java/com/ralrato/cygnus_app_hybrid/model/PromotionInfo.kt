/*
 * Holds one promotion's name, its amount as text, and optional extra info.
 */
package com.ralrato.cygnus_app_hybrid.model

data class PromotionInfo(
    val promotionName: String,
    val promotionAmount: String,
    val promotionInfo: String?,
)
