/*
 * Enum ordinals double as list view type ids, so reordering changes ids.
 */
package com.ralrato.cygnus_app_hybrid.model

/** 通知类型 */
enum class NotificationEventType {
    CONFIRM_APPOINTMENT,
    CALENDAR_APPOINTMENT,
    CONSULTING_STOP,
    COUPON_UNUSE
}
