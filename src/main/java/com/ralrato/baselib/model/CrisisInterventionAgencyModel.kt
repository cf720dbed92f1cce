/*
 * Immutable entry holding an agency's name, phone number and description as strings.
 */
package com.ralrato.baselib.model

data class CrisisInterventionAgencyModel(
    val name: String,
    val phone: String,
    val desc: String
)
