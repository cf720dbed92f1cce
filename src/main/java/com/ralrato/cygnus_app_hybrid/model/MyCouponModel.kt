/*
 * Holds three coupon lists that Gson fills from JSON keys "0", "1" and "2".
 */
package com.ralrato.cygnus_app_hybrid.model

import com.google.gson.annotations.SerializedName

data class MyCouponModel(
    @SerializedName("0", alternate = ["coupon0"]) var coupon0: List<CouponModel>,
    @SerializedName("1", alternate = ["coupon1"]) var coupon1: List<CouponModel>,
    @SerializedName("2", alternate = ["coupon2"]) var coupon2: List<CouponModel>
)
