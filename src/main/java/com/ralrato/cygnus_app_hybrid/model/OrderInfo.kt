/*
 * Order totals, payment amounts as strings, with optional coupon and promotion details.
 */
package com.ralrato.cygnus_app_hybrid.model

data class OrderInfo(
    val couponInfo: CouponInfo?,
    val discountTotalAmount: String,
    val orderId: String,
    val orderSn: String,
    val payAmount: String,
    val perWeekAmount: String,
    val promotionInfo: List<PromotionInfo>?,
    val totalAmount: String
)
