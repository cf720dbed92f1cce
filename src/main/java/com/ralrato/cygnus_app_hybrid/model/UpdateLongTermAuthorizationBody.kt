/*
 * Holds an authorization status as a String, plus a platform-apply flag.
 */
package com.ralrato.cygnus_app_hybrid.model

data class UpdateLongTermAuthorizationBody(
    val authorizationStatus: String,
    val isPlatformApply: Boolean
)
