package com.ralrato.baselib.policy

/**
 * 同意隐私协议之后执行的初始化，由宿主应用的 utils.PolicyAgreeImpl 实现
 */
interface PolicyAgreeAfterApi {
    fun afterAgreePolicy(): Boolean
}
