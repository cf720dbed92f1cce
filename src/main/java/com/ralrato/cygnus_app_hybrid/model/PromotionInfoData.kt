/*
 * Pairs a promotion label with a promotion name, with no behaviour.
 */
package com.ralrato.cygnus_app_hybrid.model

data class PromotionInfoData(
    val promotionLabel: String,
    val promotionName: String,
)
