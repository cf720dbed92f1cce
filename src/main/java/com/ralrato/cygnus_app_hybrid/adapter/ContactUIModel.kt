/*
 * Model for one contact form row: a title, a hint, the original value and an editable new value,
 * with itemType 1 for TOP rows and 0 for the rest.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ContactUIModel(
    val title: String,
    val hint: String,
    val oldValue: String? = "",
    val position: ContractPosition,
    var newValue: String? = ""
) : MultiItemEntity {
    override val itemType: Int
        get() = if (position == ContractPosition.TOP) {
            1
        } else {
            0
        }

}
