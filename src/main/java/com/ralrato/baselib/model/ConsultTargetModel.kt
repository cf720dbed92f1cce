package com.ralrato.baselib.model

open class ConsultTargetModel {
    /**
     * Null means no review time; the other fields default to empty strings.
     */
    var reviewTime: Long? = null//评估时间
    var id: String = ""//唯一id
    var shortTerm: String = ""    //短期目标
    var longTerm: String = ""    //长期目标
}
