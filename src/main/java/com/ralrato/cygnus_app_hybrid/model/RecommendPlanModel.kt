/*
 * Pairs a nullable list of plan SKUs with a non-null intro URL.
 */
package com.ralrato.cygnus_app_hybrid.model

data class RecommendPlanModel(val skuList: List<PlanSkuModel>?, val introUrl: String)
