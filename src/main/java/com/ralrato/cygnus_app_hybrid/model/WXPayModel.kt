/*
 * Mutable holder of payment request fields, each defaulting to an empty string except packageX.
 */
package com.ralrato.cygnus_app_hybrid.model

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName

class WXPayModel {
    /**
     * package is a Kotlin keyword, so fastjson and Gson both map packageX to that JSON key.
     */
    @JSONField(name = "package")
    @SerializedName("package")
    var packageX: String = "Sign=WXPay"
    var appid: String = ""
    var sign: String = ""
    var partnerid: String = ""
    var prepayid: String = ""
    var noncestr: String = ""
    var timestamp: String = ""
    var orderId: String = ""
}
