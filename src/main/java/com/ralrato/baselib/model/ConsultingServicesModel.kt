/*
 * Describes one purchased consulting order, with Gson mapping skuCategory by name.
 */
package com.ralrato.baselib.model

import com.google.gson.annotations.SerializedName

data class ConsultingServicesModel(
    val orderId: String,
    val paymentPrice: String,
    val paymentTime: Long,
    val status: String,
    val productName: String,
    val skuId: String,
    val reviewAnswerId: String?,
    val statusColor: String,
    @SerializedName(value = "skuCategory")
    val skuCategory: String,
    val refundStatus: String?,
) {
    /**
     * Declared in the body, so the data class's equals, hashCode and toString ignore it.
     */
    var itemName: String = ""
    /**
     * Also outside equality; starts at zero.
     */
    var itemNumber: Int = 0
}
