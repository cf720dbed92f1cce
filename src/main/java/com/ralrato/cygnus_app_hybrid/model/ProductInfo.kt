/*
 * Names one product by category code, sku id and content, and labels may be null.
 */
package com.ralrato.cygnus_app_hybrid.model

data class ProductInfo(
    val categoryCode: String,
    val content: String,
    val labels: List<String>?,
    val name: String,
    val skuId: String,
)
