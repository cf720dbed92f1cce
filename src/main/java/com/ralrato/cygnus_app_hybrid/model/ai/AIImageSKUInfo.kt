/*
 * Pairs a SKU id with its original and current prices, both kept as strings.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

data class AIImageSKUInfo(
    val skuId: String,
    val originalPrice: String,
    val price: String
)
