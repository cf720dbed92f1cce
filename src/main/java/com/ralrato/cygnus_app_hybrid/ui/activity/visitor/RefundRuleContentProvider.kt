/*
 * Supplies the refund rule text. resolveContent returns the server text unless it is null, empty
 * or whitespace only; in that case it returns the built-in default, which fallbackContent also
 * returns.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

object RefundRuleContentProvider {

    private const val DEFAULT_REFUND_RULE_CONTENT =
        "按照「退款金额 = 实付金额 - 499 * 已使用资产次数」进行退款，如果上述退款结果小于 0，则不予退还；\n" +
                "已预约的将视为已使用次数，对于双方都已确认的预约，需要提前 12 小时留言告知咨询师，由咨询师操作取消；\n" +
                "已使用的咨询次数不予退款；\n" +
                "留言无法进行单独退款，与未使用的咨询次数一并计算；\n" +
                "购买时使用的优惠券不予退还。"

    fun resolveContent(apiContent: String?): String {
        return if (apiContent.isNullOrBlank()) {
            DEFAULT_REFUND_RULE_CONTENT
        } else {
            apiContent
        }
    }

    fun fallbackContent(): String = DEFAULT_REFUND_RULE_CONTENT
}
