package com.ralrato.baselib.model

/**
 * 方案的一项属性：名称与值，textColor 为显示颜色
 */
data class ConsultPlanAttrModel(
    var name: String = "",
    var value: String = "",
    var textColor: Int = 0,
    var textSize: Int = 0
)
