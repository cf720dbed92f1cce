/*
 * Renders profile menu rows in which each VisitorProfileModel carries a MenuItem in its data
 * field. The item type picks a single, top, center or bottom layout. Icon and title share the
 * item's color resource, and the red dot follows a flag. Only single-layout rows switch their
 * background.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.MenuItem
import com.ralrato.baselib.model.VisitorProfileModel
import com.ralrato.cygnus_app_hybrid.R

class PersonalMenuAdapter: BaseMultiItemQuickAdapter<VisitorProfileModel, BaseViewHolder>() {
    enum class VisitorMenu constructor(var value: Int) {
        PROFILE_MENU(2),
        PROFILE_MENU_TOP(3),
        PROFILE_MENU_CENTER(4),
        PROFILE_MENU_BOTTOM(5),
    }
    init {
        addItemType(VisitorMenu.PROFILE_MENU.value, R.layout.adapter_menu_item_single)
        addItemType(VisitorMenu.PROFILE_MENU_TOP.value, R.layout.adapter_menu_item_top)
        addItemType(VisitorMenu.PROFILE_MENU_CENTER.value, R.layout.adapter_menu_item_center)
        addItemType(VisitorMenu.PROFILE_MENU_BOTTOM.value, R.layout.adapter_menu_item_bottom)
    }

    override fun convert(holder: BaseViewHolder, item: VisitorProfileModel) {
        // Every item's data must be a MenuItem; any other value makes this cast throw
        // ClassCastException.
        val menuItem = item.data as MenuItem
        holder.setText(R.id.tv_icon, menuItem.icon)
        holder.setText(R.id.tv_title, menuItem.title)

        holder.setTextColor(R.id.tv_icon, ContextCompat.getColor(context, menuItem.color))
        holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, menuItem.color))
        // A flag of 0 shows the dot; any other value hides it but keeps its space.
        holder.setVisible(R.id.red_dot, menuItem.redDotVisbile == 0)
        if(item.itemType== VisitorMenu.PROFILE_MENU.value){
            // A value of 0 gives the rounded white background; otherwise the background is
            // cleared, so recycled rows drop it.
            if(menuItem.backgroundVisibile == 0){
                holder.setBackgroundResource(R.id.con_root, R.drawable.shape_12_radius_white_background)
            } else {
                holder.getView<ConstraintLayout>(R.id.con_root).background = null
            }
        }

    }
}
