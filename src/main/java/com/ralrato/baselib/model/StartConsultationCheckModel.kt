/*
 * Mutable record of whether a consultation may start, with reason and advice text.
 */
package com.ralrato.baselib.model

data class StartConsultationCheckModel(
    var reason: String,
    var advice: String,
    var startConsultation: Boolean
)
