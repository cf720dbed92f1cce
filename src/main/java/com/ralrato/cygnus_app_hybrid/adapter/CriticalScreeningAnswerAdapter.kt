/*
 * Shows screening answers as title and value rows, reusing the consult-preferences item layout.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.PersonInfoItem
import com.ralrato.cygnus_app_hybrid.R

class CriticalScreeningAnswerAdapter :
    BaseQuickAdapter<PersonInfoItem, BaseViewHolder>(R.layout.adapter_view_consult_preferences) {

    override fun convert(holder: BaseViewHolder, item: PersonInfoItem) {
        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tv_value, item.value)
        // The warning icon is hidden on every bind, whatever the item holds.
        holder.setVisible(R.id.iv_warning, false)
    }
}
