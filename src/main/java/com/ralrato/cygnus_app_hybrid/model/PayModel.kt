/*
 * Mutable payment order fields, each defaulting to an empty string so no-argument construction
 * works.
 */
package com.ralrato.cygnus_app_hybrid.model

data class PayModel(
    var payOrderId: String = "",  // 支付ID
    var mchOrderNo: String = "",  // 商户订单号
    var payDataType: String = "", // 支付类型
    var orderState: String = "",  // 订单状态
    var data: String = "",        // 支付数据包
)
