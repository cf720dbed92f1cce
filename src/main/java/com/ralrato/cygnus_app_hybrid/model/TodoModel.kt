/*
 * Tracks six mutable Boolean to-do flags and derives one overall completion flag from them.
 */
package com.ralrato.cygnus_app_hybrid.model

data class TodoModel(
    var informedConsent: Boolean,
    var contact: Boolean,
    var preference: Boolean,
    var consultationProcess: Boolean,
    var appointFirstConsultation: Boolean,
    var consultationAuthorization: Boolean
) {
    /**
     * Only informedConsent, contact and consultationProcess are checked; the other three flags
     * never change allDone.
     */
    val allDone: Boolean
        get() = informedConsent && contact && consultationProcess
}
