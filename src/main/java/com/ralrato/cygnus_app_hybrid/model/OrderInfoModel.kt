/*
 * Holds one order's identifiers, amounts, status and visitor fields as an immutable value; all
 * amounts are strings, and only the coupon fields may be null.
 */
package com.ralrato.cygnus_app_hybrid.model

data class OrderInfoModel(
    val couponAmount: String?,
    val couponId: String?,
    val id: String,
    val limitTimeDiscountAmount: String,
    val omsOrderItems: List<Any>,
    val orderSn: String,
    val payAmount: String,
    val promotionAmount: String,
    val promotionDesc: String,
    val status: Int,
    val totalAmount: String,
    val userId: String,
    val visitorId: String,
    val visitorUsername: String
)
