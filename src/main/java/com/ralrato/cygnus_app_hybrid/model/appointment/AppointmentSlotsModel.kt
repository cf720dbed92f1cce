/*
 * Bundles a consultant's bookable days, details, optional last event, timezone string and
 * available product types into one model.
 */
package com.ralrato.cygnus_app_hybrid.model.appointment

import com.ralrato.cygnus_app_hybrid.body.AppointmentProductType

class AppointmentSlotsModel(
    val isPublic: Boolean,
    val eventTypeDaySlots: List<EventTypeDaySlot>,
    val consultantInfo: ConsultantInfo,
    val lastEventInfo: LastEventInfo?,
    val consultantTimezone: String,
    @JvmField val availableAssetProductType: List<AppointmentProductType>
)
