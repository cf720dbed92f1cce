/*
 * Immutable value holding a consultant's ids, avatar and display name.
 */
package com.ralrato.cygnus_app_hybrid.model.appointment

data class ConsultantInfo(
    val consultantId: String,
    val calendarId: String,
    val avatar: String,
    val consultantName: String
)
