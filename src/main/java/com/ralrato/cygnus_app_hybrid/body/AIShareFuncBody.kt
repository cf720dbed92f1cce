/*
 * Immutable value holder pairing a user id with a platform string.
 */
package com.ralrato.cygnus_app_hybrid.body

data class AIShareFuncBody(
    val timUserId: String,
    val platform: String,
)
