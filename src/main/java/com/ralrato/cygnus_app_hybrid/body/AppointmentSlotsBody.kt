/*
 * Holds slot query fields, where only startTime and endTime may be null.
 */
package com.ralrato.cygnus_app_hybrid.body

class AppointmentSlotsBody(
    val timeZone: String,
    val consultantId: String,
    val assetProductType: String,
    val startTime: Long?,
    val endTime: Long?
)
