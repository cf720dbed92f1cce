/*
 * Profile fields, each nullable and defaulting to null; only avatar is read-only.
 */
package com.ralrato.cygnus_app_hybrid.body

data class SubmitInfoBody(
    var birth: Long? = null,
    var nickName: String? = null,
    var inviteCode: String? = null,
    var sex: Int? = null,
    val avatar: String? = null
)
