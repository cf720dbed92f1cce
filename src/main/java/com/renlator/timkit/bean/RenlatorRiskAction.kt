/*
 * Enumerates the six actions a RenlatorRiskBiz can carry.
 */
package com.renlator.timkit.bean

enum class RenlatorRiskAction {
    STOP_CONSULT,
    WX_ASSISTANT,
    EMERGENCY_CONTACT,
    REFUND_RULE,
    IMMEDIATE_REFERRAL,
    MEDICAL_ADVICE
}
