package com.renlator.timkit.bean

/**
 * onlineStatus holds the raw statusType integer, copied unchanged by toRenlator.
 */
data class RenlatorUserStatus(
    val userId: String,
    val onlineStatus: Int,
    val customStatus: String?
)
