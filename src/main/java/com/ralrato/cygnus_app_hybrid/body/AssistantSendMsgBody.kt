/*
 * Holds visitor id and scene, plus a consultant id that is nullable and may be omitted.
 */
package com.ralrato.cygnus_app_hybrid.body

data class AssistantSendMsgBody(
    val visitorId: String,
    val consultantId: String? = "",
    val scene: String,
)
