package com.ralrato.baselib.model

import java.io.Serializable

/**
 * 已购方案的属性：方案说明与使用说明，每项为名称与值
 */
data class PlanAttributesModel(
    var productInfo: List<ConsultPlanAttrModel>? = null,
    var useInfo: List<ConsultPlanAttrModel>? = null
) : Serializable
