package com.ralrato.baselib.model

/**
 * 退款状态
 */
object RefundStatusEnum {
    /*
    * 退款状态
    */
    val NOT_REFUNDED = "NOT_REFUNDED"//退款状态：未退款
    /**
     * Plain String vals, not an enum, so values compare as strings.
     */
    val REFUNDING = "REFUNDING"//退款状态：期间
    val REFUNDED = "REFUNDED"//退款状态：结束
}
