/*
 * Holds one coupon as three non-null strings: id, name and discount price.
 */
package com.ralrato.cygnus_app_hybrid.model

data class CouponInfo(val couponId:String,val couponName:String,val discountPrice:String)
