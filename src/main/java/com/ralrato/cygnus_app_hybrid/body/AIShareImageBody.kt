/*
 * Immutable value holder for a session id, an image's id and URL, and a platform.
 */
package com.ralrato.cygnus_app_hybrid.body

data class AIShareImageBody(
    val sessionId: String,
    val imageId: String,
    val imageUrl: String,
    val platform: String,
)
