package com.ralrato.baselib.body

/**
 * A plain class, not data, so it has no generated equals, copy or toString.
 */
class CreatePlanOrderBody(
    //渠道
    var device: String,
    //商品id
    var productId: String,
    //优惠券id
    var couponId: String,
    //购买数量
    var number: Int
)
