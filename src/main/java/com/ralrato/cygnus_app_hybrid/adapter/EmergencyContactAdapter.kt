/*
 * Binds ContactUIModel rows to EmergencyContactItem views. View type 1 uses a padded layout and
 * type 0 the plain one. A text watcher is attached once per view holder and writes each edit into
 * the current row's newValue. convert shows newValue, or falls back to oldValue when newValue is
 * empty.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.text.Editable
import android.text.TextWatcher
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.widget.EmergencyContactItem

/**
 * 紧急联系人编辑列表：每行一个输入项，输入内容写回该行的 newValue；
 * 没有输入内容时显示载入的 oldValue（咨询师的查看页只给 oldValue）
 */
class EmergencyContactAdapter(data: MutableList<ContactUIModel>) :
    BaseMultiItemQuickAdapter<ContactUIModel, BaseViewHolder>(data) {

    init {
        // 每组的第一行带上间距
        addItemType(1, R.layout.adapter_emergency_contact_padding_layout)
        addItemType(0, R.layout.adapter_emergency_contact_layout)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // The watcher is added when the holder is created, not in convert, so a recycled holder
        // never piles up watchers; it finds its row by position on each change.
        viewHolder.getView<EmergencyContactItem>(R.id.ec_contact).addEditViewWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Subtracting headerLayoutCount turns the adapter position into a data index. A
                // position outside the data, such as NO_POSITION after removal, makes
                // getItemOrNull return null and the edit is dropped.
                getItemOrNull(viewHolder.adapterPosition - headerLayoutCount)?.newValue = s?.toString()
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: ContactUIModel) {
        holder.getView<EmergencyContactItem>(R.id.ec_contact).apply {
            setTitle(item.title)
            setHint(item.hint)
            setItemPosition(item.position.position)
            // A null or empty newValue shows oldValue: newValue "" with oldValue "Mom" shows
            // "Mom", while newValue "Dad" shows "Dad".
            setInputContent(if (item.newValue.isNullOrEmpty()) item.oldValue else item.newValue)
        }
    }
}
