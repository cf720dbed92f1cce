/*
 * Carries the payment signing fields as a plain data class for Gson.
 */
package com.ralrato.baselib.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key package to packageX, because package is a Kotlin keyword.
 */
data class PayModel(
        @SerializedName("package")
        var packageX: String = "Sign=WXPay",
        var appid: String = "",
        var sign: String = "",
        var partnerid: String = "",
        var prepayid: String = "",
        var noncestr: String = "",
        var timestamp: String = "",
        var orderId: String = ""
)
