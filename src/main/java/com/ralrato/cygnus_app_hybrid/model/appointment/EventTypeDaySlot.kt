/*
 * Pairs a local date string with that day's slot items.
 */
package com.ralrato.cygnus_app_hybrid.model.appointment

data class EventTypeDaySlot(
    val localDate: String,
    var reservable: Boolean,
    val slots: List<EventTypeDaySlotItem>
) {
    /**
     * Derived from slots, so it is true exactly when slots holds at least one item.
     */
    val isReservable: Boolean
        get() = slots.isNotEmpty()
}
