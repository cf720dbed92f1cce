/*
 * Pairs a required schedule action with a nullable eventId that has no default.
 */
package com.renlator.timkit.bean

data class RenlatorScheduleBiz(
    var action: RenlatorScheduleAction,
    var eventId: String?
)
