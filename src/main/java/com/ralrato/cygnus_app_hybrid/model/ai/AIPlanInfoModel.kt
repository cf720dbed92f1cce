/*
 * Describes a purchasable AI plan by SKU id, name, content, description and string prices, with
 * optional promotion list, recommendation info and attribute data that may each be null.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

import com.ralrato.cygnus_app_hybrid.model.PromotionInfo

data class AIPlanInfoModel(
    val skuId: String,
    val name: String,
    val content: String,
    val description: String,
    val originalPrice: String,
    val price: String,
    val promotionInfo: List<PromotionInfo>?,
    val recommendInfo: RecommendInfo?,
    val attributeValue: AIAttributeValueData?
)
