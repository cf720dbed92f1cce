/*
 * Holds a visitor's address, name and phone, together with a required list of emergency contacts.
 */
package com.ralrato.cygnus_app_hybrid.model

data class EmergencyContactModel(
    val address: String = "",
    val realName: String = "",
    val visitorPhone: String = "",
    val umsVisitorContacts: List<VisitorContactModel>
) {
    data class VisitorContactModel(
        val phone: String = "",
        val realName: String = "",
        val relationship: String = "",
        var sort: Int = 0
    )
}
