/*
 * Read-only message fields that default to empty strings, except extra, which is nullable and
 * defaults to null.
 */
package com.ralrato.cygnus_app_hybrid.body

data class VisitorSendMsgBody(
    val fromUserId: String = "",
    val groupId: String = "",
    val extra:String? = null,
    val toUserId: String = "",
    val scene: String = ""
)
