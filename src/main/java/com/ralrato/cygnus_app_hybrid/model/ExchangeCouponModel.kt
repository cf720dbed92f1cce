/*
 * An immutable coupon record with its id, amount, chat count and time.
 */
package com.ralrato.cygnus_app_hybrid.model

data class ExchangeCouponModel(
    val id: String,
    val amount: String,
    val aiConsultantMessageChatNum: String,
    val couponTime: Int
)
