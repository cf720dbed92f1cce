/*
 * Binds the user's consulting plan list in three row kinds: a full plan card, a buy prompt and an
 * empty placeholder, each chosen by the model's type matched against the companion constants. The
 * full card shows name, plan time and a status whose text comes from VisitorConstant and whose
 * colour is picked here from useStatus. An optional appointment time is shown or hidden per row.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import androidx.core.content.ContextCompat
import cn.renlator.base.tools.util.DateUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant

class MyConsultPlanAdapter(data: MutableList<MyPlanModel>) :
    BaseMultiItemQuickAdapter<MyPlanModel, BaseViewHolder>(data) {
    companion object {
        const val TAG = "MyConsultPlanAdapter"
        /**
         * Row type values match the types registered in init; the gap at 2 leaves that value with
         * no layout.
         */
        const val CONSULT_PLAN = 0
        const val CONSULT_PLAN_BUY = 1
        const val CONSULT_PLAN_EMPTY = 3
    }

    init {
        addItemType(CONSULT_PLAN, R.layout.adapter_my_consult_plan);
        addItemType(CONSULT_PLAN_BUY, R.layout.adapter_consult_plan_buy);
        // The empty row reuses the coupon empty layout and fills only its tv_title.
        addItemType(CONSULT_PLAN_EMPTY, R.layout.adapter_coupon_empty)

    }

    override fun convert(holder: BaseViewHolder, item: MyPlanModel) {
        when (holder.itemViewType) {
            CONSULT_PLAN -> {
                holder.setText(R.id.tv_plan_name, item.productName)
                holder.setText(
                    R.id.tv_plan_time,
                    VisitorConstant.translatePlanTime(item, false)
                )
                // translatePlanStatus returns a string resource id. Status 4 is split by
                // refundMark: for example useStatus 4 with refundMark 2 looks up code 41,
                // refundMark 1 gives 40, and any other refundMark, or any status other than 4,
                // passes useStatus through unchanged.
                holder.setText(
                    R.id.tv_plan_status, context.getString(
                        if (item.useStatus == 4)
                            if (item.refundMark == 1) {
                                VisitorConstant.translatePlanStatus(40)
                            } else if (item.refundMark == 2) {
                                VisitorConstant.translatePlanStatus(41)
                            } else {
                                VisitorConstant.translatePlanStatus(
                                    item.useStatus
                                )
                            }
                        else VisitorConstant.translatePlanStatus(
                            item.useStatus
                        )
                    )
                )
                // Colour follows useStatus only, not refundMark, so a refunded status 4 row keeps
                // the same colour as a plain status 4. Unknown statuses fall back to the same
                // colour as status 1; for example useStatus 3 is shown in color99.
                when (item.useStatus) {
                    1 -> {
                        holder.setTextColor(
                            R.id.tv_plan_status,
                            ContextCompat.getColor(context, R.color.color1f)
                        )

                    }
                    2 -> {
                        holder.setTextColor(
                            R.id.tv_plan_status,
                            ContextCompat.getColor(context, R.color.colorf47714)
                        )

                    }
                    3 -> {
                        holder.setTextColor(
                            R.id.tv_plan_status,
                            ContextCompat.getColor(context, R.color.color99)
                        )

                    }
                    4 -> {
                        holder.setTextColor(
                            R.id.tv_plan_status,
                            ContextCompat.getColor(context, R.color.color1864AB)
                        )

                    }
                    5 -> {
                        holder.setTextColor(
                            R.id.tv_plan_status,
                            ContextCompat.getColor(context, R.color.color5C940D)
                        )

                    }
                    else -> {
                        holder.setTextColor(
                            R.id.tv_plan_status,
                            ContextCompat.getColor(context, R.color.color1f)
                        )

                    }
                }
                // Both branches set visibility explicitly because holders are recycled; a row
                // without an appointment would otherwise keep a previous row's time.
                if (item.appointmentTime != null) {
                    holder.setVisible(R.id.tv_reserve_time, true)
                    // The timestamp is formatted as month and day followed by 24-hour time, using
                    // the pattern string as written.
                    holder.setText(
                        R.id.tv_reserve_time,
                        DateUtil.timestampToString(
                            item.appointmentTime!!,
                            "MM月dd日 HH:mm"
                        )
                    )
                } else {
                    holder.setGone(R.id.tv_reserve_time, true)
                }

            }
            // Buy and empty rows show only the product name as a title; no click handling is set
            // for them here.
            CONSULT_PLAN_BUY -> {
                holder.setText(R.id.tv_title, item.productName)
            }
            CONSULT_PLAN_EMPTY -> {
                holder.setText(R.id.tv_title, item.productName)
            }
        }

    }
}
