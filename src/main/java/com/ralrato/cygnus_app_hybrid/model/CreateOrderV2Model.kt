package com.ralrato.cygnus_app_hybrid.model

/**
 * 创建订单并且下单
 */
data class CreateOrderV2Model(val orderInfo:OrderInfo?,val productInfo:ProductInfo?)
