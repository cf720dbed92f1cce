/*
 * Describes one notification row and gives a multi-item list adapter its view type.
 */
package com.ralrato.cygnus_app_hybrid.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class NotificationEventModel(
    val type: String,
    val title: String,
    val action: String,
    val event: String
) : MultiItemEntity {
    override val itemType: Int get() {
        // Known type strings map to the matching enum ordinal, so "COUPON_UNUSE" gives 3; any
        // other string, including null-free unknown values, falls back to CONFIRM_APPOINTMENT,
        // ordinal 0.
        return when (type) {
            "CONSULTING_STOP" -> NotificationEventType.CONSULTING_STOP.ordinal
            "COUPON_UNUSE" -> NotificationEventType.COUPON_UNUSE.ordinal
            "CALENDAR_APPOINTMENT" -> NotificationEventType.CALENDAR_APPOINTMENT.ordinal
            else -> NotificationEventType.CONFIRM_APPOINTMENT.ordinal
        }
    }
}
