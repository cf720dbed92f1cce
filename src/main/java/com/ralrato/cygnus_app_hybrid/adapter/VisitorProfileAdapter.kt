/*
 * Binds the visitor profile page, where each VisitorProfileModel's itemType picks one of five
 * layouts. The four menu types share one binding that reads a ViewProfileInfoMenu from the model's
 * data. They differ only in their layout for a top, middle, bottom or single position. The
 * consult-info row shows its layout with no data bound.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.ViewProfileInfoMenu
import com.ralrato.baselib.model.VisitorProfileModel
import com.ralrato.cygnus_app_hybrid.R

class VisitorProfileAdapter() : BaseMultiItemQuickAdapter<VisitorProfileModel, BaseViewHolder>() {

    companion object {
        // 个人中心菜单-单独
        const val TYPE_PROFILE_MENU_SINGLE = 1
        // 个人中心菜单-上
        const val TYPE_PROFILE_MENU_TOP = 2
        // 个人中心菜单-中
        const val TYPE_PROFILE_MENU_CENTER = 3
        // 个人中心菜单-下
        const val TYPE_PROFILE_MENU_BOTTOM = 4
        // 个人中心开始咨询信息
        const val TYPE_PROFILE_CONSULT_INFO = 5

    }

    init {
        addItemType(TYPE_PROFILE_MENU_TOP, R.layout.adapter_visitor_profile_top)
        addItemType(TYPE_PROFILE_MENU_CENTER, R.layout.adapter_visitor_profile_center)
        addItemType(TYPE_PROFILE_MENU_BOTTOM, R.layout.adapter_visitor_profile_bottom)
        addItemType(TYPE_PROFILE_MENU_SINGLE, R.layout.adapter_visitor_profile_single)
        addItemType(TYPE_PROFILE_CONSULT_INFO, R.layout.adapter_visitor_profile_start_consult_info)
    }

    override fun convert(holder: BaseViewHolder, item: VisitorProfileModel) {
        when (holder.itemViewType) {
            TYPE_PROFILE_MENU_SINGLE,
            TYPE_PROFILE_MENU_TOP,
            TYPE_PROFILE_MENU_CENTER,
            TYPE_PROFILE_MENU_BOTTOM -> {
                // Rows of the four menu types must carry a ViewProfileInfoMenu in data, or this
                // cast throws ClassCastException.
                val itemSubData = item.data as ViewProfileInfoMenu
                holder.setText(R.id.tv_icon, itemSubData.icon)//iconfont
                holder.setText(R.id.tv_title, itemSubData.title)
                holder.setText(R.id.tv_status, itemSubData.rightTitle)
            }
            // Nothing is bound here, so this row shows only what its layout holds.
            TYPE_PROFILE_CONSULT_INFO -> {

            }
        }
    }

}
