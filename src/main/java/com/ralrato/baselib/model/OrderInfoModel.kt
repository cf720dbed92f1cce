/*
 * Holds one order's fields in a mutable data class, with amounts and times kept as plain strings
 * rather than numeric or date types.
 */
package com.ralrato.baselib.model

/**
 * Every property has a default, so the class can be built with no arguments; equals, hashCode and
 * copy cover all twenty-two properties, and the Int codes start at 0.
 */
data class OrderInfoModel(
    var id: String = "",
    var visitorId: String = "",
    var couponId: String = "",
    var orderSn: String = "",
    var visitorUsername: String = "",
    var totalAmount: String = "",
    var payAmount: String = "",
    var promotionAmount: String = "",
    var couponAmount: String = "",
    var payType: Int = 0,
    var sourceType: Int = 0,
    var status: Int = 0,
    var orderType: Int = 0,
    var note: String = "",
    var paymentTime: String = "",
    var omsOrderItems: String = "",
    var historyList: String = "",
    var productQuantity: String = "",
    var gmv: String = "",
    var createTime: String = "",
    var updateTime: String = "",
    var isDelete: Boolean = false
)
