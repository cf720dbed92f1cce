/*
 * Immutable pairing of an order id with a coupon id.
 */
package com.ralrato.cygnus_app_hybrid.body

data class UseCouponBody(val orderId: String, val couponId: String)
