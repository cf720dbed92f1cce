/*
 * Holds five completion flags: profile, consent, contact, preference and privacy.
 */
package com.ralrato.baselib.model

data class TodoModel(
    var completeProfile: Boolean,
    var informedConsent: Boolean,
    var contact: Boolean,
    var preference: Boolean,
    var privacy: Boolean,
)
