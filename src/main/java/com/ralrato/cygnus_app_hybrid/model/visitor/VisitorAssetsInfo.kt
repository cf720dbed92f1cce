/*
 * Holds paid order count, coupon count as Long, and skuId.
 */
package com.ralrato.cygnus_app_hybrid.model.visitor

data class VisitorAssetsInfo(
    /**已支付的订单数量*/
    val paidOrderNumber: Int,
    val couponNumber: Long,
    val skuId: String,
)
