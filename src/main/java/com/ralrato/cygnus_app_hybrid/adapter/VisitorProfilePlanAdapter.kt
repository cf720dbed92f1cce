/*
 * Binds the visitor's plan list on the profile page, where each VisitorProfilePlanModel's itemType
 * picks a layout. The types are four plan rows that differ only by position, a tips row and an
 * expand/collapse row. Plan rows read a MyPlanModel from data and set the name, time and status
 * texts, then pick text colors by useStatus and show an appointment time only for status 5. The
 * expand/collapse row shows a text label and forwards taps to the listener. The adapter keeps no
 * expanded state, so the listener must change the list itself.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.view.View
import androidx.core.content.ContextCompat
import cn.renlator.base.tools.util.DateUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.model.VisitorProfilePlanModel
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class VisitorProfilePlanAdapter : BaseMultiItemQuickAdapter<VisitorProfilePlanModel, BaseViewHolder>() {
    /**
     * Called when the expand/collapse row is tapped. While it is null, a tap is only tracked.
     */
    var listener: OnExpandCollapseListener? = null

    init {
        // 上
        addItemType(1, R.layout.adapter_top_visitor_profile_plan)
        // 中
        addItemType(3, R.layout.adapter_center_visitor_profile_plan)
        // 下
        addItemType(2, R.layout.adapter_bottom_visitor_profile_plan)
        // 单独
        addItemType(5, R.layout.adapter_visitor_profile_single_plan)
        // 提示
        addItemType(6, R.layout.adapter_visitor_profile_plan_tips)
        // 展开/收起
        addItemType(4, R.layout.adapter_visitor_profile_expand_collapse)
    }

    override fun convert(holder: BaseViewHolder, visitorProfilePlanModel: VisitorProfilePlanModel) {
        when (visitorProfilePlanModel.itemType) {
            // The four plan-row types share this binding, and their ids are not in layout order: 1
            // top, 3 middle, 2 bottom, 5 single.
            1,
            3,
            2,
            5
            -> {
                // Rows of types 1, 2, 3 and 5 must hold a MyPlanModel in data, or the cast throws
                // ClassCastException.
                val myPlanModel = visitorProfilePlanModel.data as MyPlanModel
                holder.setText(R.id.tv_plan_name, myPlanModel.productName)
                // The flag passed to translatePlanTime is true only when the plan model's own
                // itemType is 2. That value is read from MyPlanModel, not from the row type.
                holder.setText(R.id.tv_plan_time, VisitorConstant.translatePlanTime(myPlanModel, myPlanModel.itemType == 2))
                // translatePlanStatus maps useStatus to a string resource id, which getString then
                // resolves.
                holder.setText(R.id.tv_plan_status, context.getString(VisitorConstant.translatePlanStatus(myPlanModel.useStatus)))
                // The reserve time is hidden on every bind, and only status 5 shows it again. This
                // keeps a recycled view from an appointment row from showing an old time.
                holder.setGone(R.id.tv_reserve_time, true)
                // Colors follow useStatus. Status 2 uses colorf47714 for the status text and 1
                // uses color1f throughout. Status 5 uses color5C940D for the status, and 4 uses
                // color1864AB for the status with color99 for name and time. Any other value greys
                // all three with color99.
                if (myPlanModel.useStatus == 2) {
                    holder.setTextColor(R.id.tv_plan_status, ContextCompat.getColor(context, R.color.colorf47714))
                    holder.setTextColor(R.id.tv_plan_name, ContextCompat.getColor(context, R.color.color1f))
                    holder.setTextColor(R.id.tv_plan_time, ContextCompat.getColor(context, R.color.color1f))
                } else if (myPlanModel.useStatus == 1) {
                    holder.setTextColor(R.id.tv_plan_status, ContextCompat.getColor(context, R.color.color1f))
                    holder.setTextColor(R.id.tv_plan_name, ContextCompat.getColor(context, R.color.color1f))
                    holder.setTextColor(R.id.tv_plan_time, ContextCompat.getColor(context, R.color.color1f))
                } else if (myPlanModel.useStatus == 5) {
                    // Status 5 rows also show the appointment time. A null appointmentTime passes
                    // null to setText, which leaves the field empty.
                    holder.setTextColor(R.id.tv_plan_status, ContextCompat.getColor(context, R.color.color5C940D))
                    holder.setTextColor(R.id.tv_plan_name, ContextCompat.getColor(context, R.color.color1f))
                    holder.setTextColor(R.id.tv_plan_time, ContextCompat.getColor(context, R.color.color1f))
                    /*预约方案*/
                    holder.setVisible(R.id.tv_reserve_time, true)
                    // appointmentTime is a timestamp, shown as month, day and time.
                    holder.setText(R.id.tv_reserve_time, myPlanModel.appointmentTime?.let { DateUtil.timestampToString(it, "MM月dd日 HH:mm") })
                } else if (myPlanModel.useStatus == 4) {
                    holder.setTextColor(R.id.tv_plan_status, ContextCompat.getColor(context, R.color.color1864AB))
                    holder.setTextColor(R.id.tv_plan_name, ContextCompat.getColor(context, R.color.color99))
                    holder.setTextColor(R.id.tv_plan_time, ContextCompat.getColor(context, R.color.color99))
                } else {
                    holder.setTextColor(R.id.tv_plan_status, ContextCompat.getColor(context, R.color.color99))
                    holder.setTextColor(R.id.tv_plan_name, ContextCompat.getColor(context, R.color.color99))
                    holder.setTextColor(R.id.tv_plan_time, ContextCompat.getColor(context, R.color.color99))
                }
            }

            // The tips row has no data bound and shows its layout as it is.
            6 -> {

            }

            4 -> {
                // This row's data must be a String, used as the label, or the cast throws
                // ClassCastException.
                val expandCollapse = visitorProfilePlanModel.data as String
                holder.setText(R.id.tv_expand_collapse, expandCollapse)
                holder.getView<IconFontTextView>(R.id.tv_expand_collapse).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The adapter changes nothing on tap, so adding or removing plan rows is
                        // left to the listener.
                        listener?.operate()
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                })
            }
        }

    }

    /**
     * Callback for the expand/collapse row. It takes no arguments, so the implementer must track
     * the current expanded or collapsed state on its own.
     */
    interface OnExpandCollapseListener {
        fun operate()
    }
}
