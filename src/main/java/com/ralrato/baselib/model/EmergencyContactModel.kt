/*
 * Holds an address, a real name and contact entries, each with phone, name and a mutable sort
 * value.
 */
package com.ralrato.baselib.model

data class EmergencyContactModel(
    val address: String = "",
    val realName: String = "",
    val umsVisitorContacts: List<VisitorContactModel>
){
    data class VisitorContactModel(
        val phone: String = "",
        val realName: String = "",
        var sort:Int = 0
    )
}
