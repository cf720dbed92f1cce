/*
 * Renders one mixed list of AssignConsultModel rows, where itemType picks both the layout
 * registered in init and how convert reads item.data. A header row carries a MenuItem, a title or
 * empty-notice row carries a String, a consultant row carries a ConsultDetailModel, and the
 * load-more row carries nothing. The adapter starts with no list, so rows are supplied later. Each
 * row's data must match its itemType, or the cast in convert throws.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.AssignConsultModel
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.MenuItem
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.cygnus_app_hybrid.R

class AssignConsultantAdapter : BaseMultiItemQuickAdapter<AssignConsultModel, BaseViewHolder>(null) {
    companion object {
        val ITEM_TYPE_HEADER = 0
        val ITEM_TYPE_TITLE = 1
        val ITEM_TYPE_DATA = 2
        val ITEM_TYPE_MORE = 3
        val ITEM_TYPE_EMPTY = 4
    }

    /**
     * Maps each type constant to its row layout, and the when branches in convert follow the same
     * five constants.
     */
    init {
        addItemType(ITEM_TYPE_HEADER, R.layout.adapter_menu_item)
        addItemType(ITEM_TYPE_TITLE, R.layout.adapter_item_title)
        addItemType(ITEM_TYPE_DATA, R.layout.adapter_assign_consultant)
        addItemType(ITEM_TYPE_MORE, R.layout.adapter_load_more)
        addItemType(ITEM_TYPE_EMPTY, R.layout.adapter_empty_view)
    }

    override fun convert(holder: BaseViewHolder, item: AssignConsultModel) {
        when (item.itemType) {
            ITEM_TYPE_HEADER -> {
                // model.color is a color resource id. It is resolved against the adapter's context
                // and applied to both the icon and the title text.
                val model = item.data as MenuItem
                holder.setText(R.id.tv_icon, model.icon)
                holder.setText(R.id.tv_title, model.title)
                holder.setTextColor(R.id.tv_icon, ContextCompat.getColor(context, model.color))
                holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, model.color))
            }
            ITEM_TYPE_TITLE -> {
                val model = item.data as String
                holder.setText(R.id.tv_title, model)
            }
            ITEM_TYPE_DATA -> {
                val model = item.data as ConsultDetailModel
                GlideUtil.loadCircleImage(context, model.avatar, holder.getView(R.id.iv_avatar))
                holder.setText(R.id.tv_relaname, model.realName)
                // Therapy names are joined with "、" and the trailing separator is dropped, so A、B、
                // becomes A、B. With null or empty therapies, tv_desc is cleared.
                val stringBuilder = StringBuilder()
                model.therapies?.forEach {
                    stringBuilder.append(it.name)
                    stringBuilder.append("、")
                }
                if (stringBuilder.isNotEmpty()) {
                    holder.setText(R.id.tv_desc, stringBuilder.substring(0, stringBuilder.length - 1))
                } else {
                    holder.setText(R.id.tv_desc, "")
                }
            }
            // The load-more row only shows its fixed layout, so no view is bound here.
            ITEM_TYPE_MORE -> {
            }
            ITEM_TYPE_EMPTY -> {
                val model = item.data as String
                holder.setText(R.id.tv_title, model)
            }
            else -> {
            }
        }
    }
}
