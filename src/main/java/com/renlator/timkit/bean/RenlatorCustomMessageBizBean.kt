/*
 * Holds a custom message payload: seq is required and fixed, while every other field stays mutable
 * and null unless a caller sets it.
 */
package com.renlator.timkit.bean

data class RenlatorCustomMessageBizBean(
    val seq: Int,
    var clickBtn: String? = null,
    var type: CustomMsgType? = null,
    var webUrl: String? = null,
    var systemBiz: RenlatorSystemBiz? = null,
    var tipEvent: RenlatorCustomMessageBizTip?=null,
    var consultantInfo: RenlatorConsultantBiz? = null,
    var examBiz: RenlatorExamBiz? = null,
    var scheduleBiz: RenlatorScheduleBiz? = null,
    var riskReportBiz: RenlatorRiskBiz? = null
)
