/*
 * Immutable value holder pairing a message collection id with a platform string.
 */
package com.ralrato.cygnus_app_hybrid.body

data class AIShareChatBody(
    val messageCollectId: String,
    val platform: String,
)
