/*
 * Coupon record with an Int id, where name and discount price may be null.
 */
package com.ralrato.cygnus_app_hybrid.model

data class CouponInfoData(val couponId: Int,val couponName: String?,val discountPrice: String?)
