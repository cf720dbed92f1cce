/*
 * Mutable data class of two flags, both false unless set.
 */
package com.ralrato.baselib.body

data class CallAssistantBody(
    //是否需要指定咨询师
    var recommendConsultant: Boolean = false,
    //是否需要推荐咨询服务
    var recommendProduct: Boolean = false
)
