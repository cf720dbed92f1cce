package com.ralrato.baselib.body

/**
 * 新增或更新咨询目标：带 id 为更新，不带为新增
 */
class ConsultTargetBody {
    //目标id
    var id: String? = null
    //来访者id
    var visitorId: String? = null
    //评估时间
    var reviewTime: Long? = null
    //短期目标
    var shortTerm: String = ""
    //长期目标
    var longTerm: String = ""
}
