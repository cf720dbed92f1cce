/*
 * Binds a profile screen list where each row's type picks one of six layouts, and every row's data
 * is read as a CustomLinearMenu.MenuItem whose icon and title string resources label the shared
 * item_menu view. The two info-card types also load an avatar from extString, set the card
 * position and route taps to the ConsultInfoClickEvent passed in. The four menu types are labelled
 * only, with no listener set here.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.VisitorProfileModel
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.CustomLinearMenu
import com.ralrato.baselib.widget.RenlatorButton
import com.ralrato.baselib.widget.RenlatorUIBaseItem
import com.ralrato.cygnus_app_hybrid.R

/**
 * Starts with no data, so rows come from data set on the adapter later, and each model's row type
 * must equal one of the VisitorProfile values.
 */
class MyConsultInfoAdapter(val clickEvent: ConsultInfoClickEvent) :
    BaseMultiItemQuickAdapter<VisitorProfileModel, BaseViewHolder>(null) {

    /**
     * Values are not in declaration order: PROFILE_MENU is 6 while the top, center and bottom menu
     * rows are 3, 4 and 5, so match on value, never on ordinal.
     */
    enum class VisitorProfile(var value: Int) {
        PROFILE_BASE_INFO_ITEM(1),
        PROFILE_BASE_INFO_ITEM_TOP(2),
        PROFILE_MENU(6),
        PROFILE_MENU_TOP(3),
        PROFILE_MENU_CENTER(4),
        PROFILE_MENU_BOTTOM(5),
    }

    /**
     * Every layout registered here must contain a RenlatorUIBaseItem with id item_menu, because
     * convert looks it up before checking the row type.
     */
    init {
        addItemType(
            VisitorProfile.PROFILE_BASE_INFO_ITEM.value,
            R.layout.item_assistant_info_card_item_style
        )
        addItemType(
            VisitorProfile.PROFILE_BASE_INFO_ITEM_TOP.value,
            R.layout.item_consultant_info_card_item_style
        )
        addItemType(VisitorProfile.PROFILE_MENU.value, R.layout.adapter_visitor_profile_menu_item)
        addItemType(VisitorProfile.PROFILE_MENU_TOP.value, R.layout.adapter_visitor_profile_menu_top_item)
        addItemType(VisitorProfile.PROFILE_MENU_CENTER.value, R.layout.adapter_visitor_profile_menu_center_item)
        addItemType(VisitorProfile.PROFILE_MENU_BOTTOM.value, R.layout.adapter_visitor_profile_menu_bottom_item)

    }


    override fun convert(holder: BaseViewHolder, item: VisitorProfileModel) {
        // Runs for every row type before the type switch, so the icon and title are set even on
        // the info cards.
        val baseItem = holder.getView<RenlatorUIBaseItem>(R.id.item_menu)
        // Unchecked cast: every row's data must be a MenuItem, whatever its type.
        val menuItem = item.data as CustomLinearMenu.MenuItem
        baseItem.setLeftIconFont(context.getString(menuItem.icon))
        baseItem.setLeftTitle(context.getString(menuItem.title))
        when (holder.itemViewType) {
            VisitorProfile.PROFILE_BASE_INFO_ITEM.value -> {
                val pic = item.extString
                // When extString is null no image load is issued for this row.
                if (pic != null) {
                    GlideUtil.loadSquareImage(
                        context,
                        pic,
                        baseItem.customView?.findViewById<ImageView>(R.id.iv_avatar) as ImageView
                    )
                }
                // The assistant card is drawn as the top of a group, while the consultant card
                // below is drawn as a single standalone item.
                baseItem.setItemPosition(RenlatorUIBaseItem.ItemPosition.TOP, -1)
                baseItem.clickWithTrigger {
                    clickEvent.onAssistantInfoClick()
                }
            }
            VisitorProfile.PROFILE_BASE_INFO_ITEM_TOP.value -> {
                val pic = item.extString
                if (pic != null) {
                    GlideUtil.loadSquareImage(
                        context,
                        pic,
                        baseItem.customView?.findViewById<ImageView>(R.id.iv_avatar) as ImageView
                    )
                }
                baseItem.setItemPosition(RenlatorUIBaseItem.ItemPosition.SINGLE, -1)
                baseItem.clickWithTrigger {
                    clickEvent.onConsultantInfoClick()
                }
                // Only the consultant card layout has the gb_schedule button; looking it up for
                // other types would fail.
                holder.getView<RenlatorButton>(R.id.gb_schedule).clickWithTrigger {
                    clickEvent.onAppointmentClick()
                }

            }
        }
    }


}
