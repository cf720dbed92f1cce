/*
 * Pairs an optional calendar event id with a Boolean authorization status.
 */
package com.ralrato.cygnus_app_hybrid.model

data class UpdateAdvisoryAuthorizationBody(
    val calendarEventId: String?,
    val authorizationStatus: Boolean
)
