package com.ralrato.cygnus_app_hybrid.model.visitor

/**
 * 优惠券和邀请码
 */
data class CouponAndInviteCodeModel(
    val enjoyCode: String,
    val couponCount: Int,
    val unUsedCouponCount: Int
)
