package com.ralrato.baselib.model

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor; -1 in productType and
 * useStatus and empty strings mark values not supplied.
 */
data class OrderPlanItemModel(
        var id: String = "", // 订单计划id
        var orderId: String = "", //订单id
        var orderSn: String = "",  //订单编号
        var assistantId: String = "", //助教id
        var productId: String = "", //商品id
        var productName: String = "", //商品名称
        var productPrice: String = "", //商品单价
        var productType: Int = -1, //商品分类
        var promotionAmount: String = "", //促销优惠
        var couponAmount: String = "",  //优惠券优惠
        var realAmount: String = "",  //支付金额
        var productAttr: String = "",   //商品附加属性
        var useTime: String = "",   //使用时间
        var endTime: String = "",   //结束时间
        var useStatus: Int = -1, //使用状态
        var tryOut: Boolean = false,  //体验课
        var isPackage: Boolean = false  //是否是套餐
)
