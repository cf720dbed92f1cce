/*
 * Payment check result: payable flag plus reason and advice text.
 */
package com.ralrato.baselib.model

data class ConsultantPayCheckModel(
    var reason: String,
    var advice: String,
    var payable: Boolean//是否可以支付，false表示不可以支付
)
