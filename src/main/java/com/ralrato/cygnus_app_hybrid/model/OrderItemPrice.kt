/*
 * Holds one SKU's price breakdown within an order, all amounts and times as strings; only coupon
 * fields may be null.
 */
package com.ralrato.cygnus_app_hybrid.model

data class OrderItemPrice(
    val couponAmount: String?,
    val couponId: String?,
    val createTime: String,
    val id: String,
    val isDelete: String,
    val orderId: String,
    val promotionAmount: String,
    val promotionDesc: String,
    val realAmount: String,
    val skuId: String,
    val skuOriginalPrice: String,
    val skuPrice: String,
    val updateTime: String
)
