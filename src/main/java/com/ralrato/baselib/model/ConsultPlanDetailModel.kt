/*
 * Immutable holder for one SKU's detail: SKU and SPU attribute lists, package items, string
 * prices, names, codes, ids and integer limit and type fields.
 */
package com.ralrato.baselib.model

/**
 * As a data class, equality, hashing and copy cover all thirteen properties; package items are
 * typed only as Any.
 */
data class ConsultPlanDetailModel(
    val pmsSkuAttributeDtoList: List<ConsultPlanAttrModel>,
    val pmsSkuPackageItemDtoList: List<Any>,
    val pmsSpuAttributeDtoList: List<ConsultPlanAttrModel>,
    val promotionPerLimit: Int,
    val skuCode: String,
    val skuId: String,
    val skuName: String,
    val skuOriginalPrice: String,
    val skuPrice: String,
    val spuCode: String,
    val spuId: String,
    val spuName: String,
    val spuType: Int
)
