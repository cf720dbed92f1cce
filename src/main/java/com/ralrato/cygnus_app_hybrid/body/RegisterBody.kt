/*
 * Holds a birth value as a Long, a nickname and an invite code, all three required.
 */
package com.ralrato.cygnus_app_hybrid.body

data class RegisterBody(
    var birth: Long,
    var nickname: String,
    var inviteCode: String
)
