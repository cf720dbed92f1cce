/*
 * Start and end times of an event, held as a nullable field by AppointmentSlotsModel.
 */
package com.ralrato.cygnus_app_hybrid.model.appointment

data class LastEventInfo(
    val startTime: Long,
    val endTime: Long
)
