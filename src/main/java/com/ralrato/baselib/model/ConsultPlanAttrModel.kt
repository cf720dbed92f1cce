package com.ralrato.baselib.model

import java.io.Serializable

/**
 * 方案的一项属性：名称与值，textColor 为显示颜色
 */
data class ConsultPlanAttrModel(
    var code: String = "",
    var name: String = "",
    var value: String = "",
    var textColor: Int = 0,
    // a dimen resource id; 0: the default size
    var textSize: Int = 0
) : Serializable
