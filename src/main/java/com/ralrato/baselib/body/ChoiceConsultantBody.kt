/*
 * Mutable data class pairing a consultant's id with the consultant's name.
 */
package com.ralrato.baselib.body

data class ChoiceConsultantBody(
    var consultantId: String,
    var consultantName: String
)
