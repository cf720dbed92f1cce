/*
 * Pairs a required RenlatorRiskAction with an escalation id defaulting to null.
 */
package com.renlator.timkit.bean

data class RenlatorRiskBiz(
    var action: RenlatorRiskAction,
    var riskEscalationId: String? = null
)
