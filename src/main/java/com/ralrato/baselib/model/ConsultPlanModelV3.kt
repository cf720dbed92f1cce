/*
 * Immutable plan record in which every property is a String, including prices, the flag-like
 * fields and the HTML detail text.
 */
package com.ralrato.baselib.model

import java.io.Serializable

/**
 * Implementing Serializable lets instances go through Java serialization, and each String property
 * is itself serializable.
 */
data class ConsultPlanModelV3(
    val detailMobileHtml: String,
    val discountPrice: String,
    val id: String,
    val isFirstBuyRecommend: String,
    val name: String,
    val originalPrice: String,
    val originalPriceStr: String,
    val planType: String,
    val price: String,
    val salePoint: String,//优势和卖点
    val skuDesc: String,
    val skuFullName: String,
    val subTitle: String,
    val title: String,
) : Serializable
