/*
 * Holds one order line's product, SKU, order-reference and usage fields as an immutable value;
 * times are strings, and isDelete and skuItemName are typed Any, so callers must check them before
 * use.
 */
package com.ralrato.cygnus_app_hybrid.model

data class OrderItem(
    val createTime: String,
    val endTime: String,
    val id: String,
    val isDelete: Any,
    val orderId: String,
    val orderSn: String,
    val productAttr: String,
    val productId: Long,
    val productName: String,
    val productType: String,
    val skuAttr: String,
    val skuId: String,
    val skuItemAttr: String,
    val skuItemId: String,
    val skuItemName: Any,
    val skuName: String,
    val updateTime: String,
    val useStatus: Int,
    val useTime: String
)
