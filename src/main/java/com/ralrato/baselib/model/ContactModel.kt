package com.ralrato.baselib.model

/**
 * 来访者本人及紧急联系人信息
 */
data class ContactModel(
    var realName: String? = null,
    var visitorPhone: String? = null,
    var address: String? = null,
    var contactRealName: String? = null,
    var relationship: String? = null,
    var contactPhone: String? = null
)
