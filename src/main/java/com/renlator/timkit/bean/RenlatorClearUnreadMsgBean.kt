package com.renlator.timkit.bean

/**
 * 红点消除Bean
 */
data class RenlatorClearUnreadMsgBean(
    /** 群ID */
    val groupId: String,
    /** 用户ID */
    val userId: String,
)
