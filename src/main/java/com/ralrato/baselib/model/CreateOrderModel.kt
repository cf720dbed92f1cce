/*
 * Pairs one order's info with the mutable list of its plan items.
 */
package com.ralrato.baselib.model

data class CreateOrderModel(var orderItemList: MutableList<OrderPlanItemModel>, var order: OrderInfoModel)
