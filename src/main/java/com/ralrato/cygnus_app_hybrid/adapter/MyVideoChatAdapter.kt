/*
 * Binds MyPlanModel rows into one of three layouts chosen by each item's item type: plan rows,
 * description rows and an empty-state row. Plan rows fill in the name, time, status text, status
 * color and an optional appointment time. Description rows bind nothing, and the empty row only
 * reuses productName as its title. Every plan-row branch sets its field, so a recycled holder
 * never keeps values from its previous item.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant
import cn.renlator.base.tools.util.DateUtil

class MyVideoChatAdapter constructor(data: MutableList<MyPlanModel>) :
    BaseMultiItemQuickAdapter<MyPlanModel, BaseViewHolder>(data) {
    companion object {
        const val TAG = "MyVIDEO_CHATPlanAdapter"
        const val VIDEO_CHAT_PLAN = 0
        const val VIDEO_CHAT_PLAN_DESC = 1
        const val VIDEO_CHAT_PLAN_EMPTY = 3

    }

    /**
     * Type values 0, 1 and 3 are the only ones given a layout here.
     */
    init {
        addItemType(VIDEO_CHAT_PLAN, R.layout.adapter_my_video_plan)
        addItemType(VIDEO_CHAT_PLAN_DESC, R.layout.adapter_video_chat_plan_desc)

        addItemType(VIDEO_CHAT_PLAN_EMPTY, R.layout.adapter_coupon_empty)

    }

    override fun convert(helper: BaseViewHolder, item: MyPlanModel) {
        when (helper.itemViewType) {
            VIDEO_CHAT_PLAN -> {
                helper.setText(R.id.tv_plan_name, item.productName)
                helper.setText(R.id.tv_plan_time, VisitorConstant.translatePlanTime(item, false))
                helper.setText(
                    R.id.tv_plan_status,
                    context.getString(VisitorConstant.translatePlanStatus(item.useStatus))
                )
                // Status colors: 5 uses color5C940D, 4 uses color1864AB, any other value of 3 or
                // more uses color99, and anything below 3 uses color1f. For example, useStatus 6
                // falls to color99 and 2 falls to color1f.
                if (item.useStatus >= 3) {
                    if (item.useStatus == 5) {
                        helper.setTextColor(R.id.tv_plan_status, ContextCompat.getColor(context, R.color.color5C940D))
                    } else if (item.useStatus == 4) {
                        helper.setTextColor(R.id.tv_plan_status, ContextCompat.getColor(context, R.color.color1864AB))
                    } else {
                        helper.setTextColor(R.id.tv_plan_status, ContextCompat.getColor(context, R.color.color99))
                    }
                } else {
                    helper.setTextColor(R.id.tv_plan_status, ContextCompat.getColor(context, R.color.color1f))
                }
                // A null appointment time hides the view entirely (GONE), so it takes no space.
                if (item.appointmentTime != null) {
                    // Restores visibility, because a recycled holder may have had this view set
                    // GONE by an earlier item.
                    helper.setVisible(R.id.tv_reserve_time, true)
                    // Formats the timestamp with a month-day and hour:minute pattern.
                    helper.setText(R.id.tv_reserve_time, DateUtil.timestampToString(item.appointmentTime!!, "MM月dd日 HH:mm"))
                } else {
                    helper.setGone(R.id.tv_reserve_time, true)
                }

            }
            VIDEO_CHAT_PLAN_DESC -> {

            }
            VIDEO_CHAT_PLAN_EMPTY -> {
                helper.setText(R.id.tv_title, item.productName)
            }
        }
    }

}
