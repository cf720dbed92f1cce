/*
 * Holds three coupon lists that Gson fills from the JSON keys "0", "1" and "2" through
 * SerializedName.
 */
package com.ralrato.baselib.model

import com.google.gson.annotations.SerializedName

data class MyCouponModel (
        @SerializedName("0")
        var coupon0:List<CouponModel>,
        @SerializedName("1")
        var coupon1:List<CouponModel>,
        @SerializedName("2")
        var coupon2:List<CouponModel>)
