/*
 * Holds one purchasable plan entry. Prices, discount and sort order are all plain strings, and
 * labels, promotions, coupon and attribute data may be null.
 */
package com.ralrato.cygnus_app_hybrid.model

data class PlanSkuModel(
    val content: String,
    val highlight: String,
    val labels: List<String>?,
    val name: String,
    val price: String,
    val pricePerWeek: String,
    val skuCategory: String,
    val skuId: String,
    val totalDiscountAmount: String,
    val sort: String,
    val originalPrice: String,
    val promotionInfo: List<PromotionInfoData>?,
    val couponInfo: CouponInfoData?,
    val attributeValue: AttributeValueData?,
){

}
