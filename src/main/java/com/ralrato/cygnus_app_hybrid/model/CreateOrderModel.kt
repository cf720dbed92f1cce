/*
 * Groups an order with its item and item-price lists; only the order is reassignable.
 */
package com.ralrato.cygnus_app_hybrid.model

data class CreateOrderModel(
    val orderItemList: List<OrderItem>,
    val orderItemPriceList: List<OrderItemPrice>,
    var order: OrderInfoModel
)
