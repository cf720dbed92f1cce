/*
 * Shows a visitor's profile answers as rows in top, center, bottom or single-question layouts
 * chosen by item type. Both when branches bind the same fields, so the layouts differ only in
 * appearance. After binding, a risk label is shown or removed based on riskLevel.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.VisitorRiskProfileModel
import com.ralrato.cygnus_app_hybrid.R

class SimpleVisitorProfileAdapter: BaseMultiItemQuickAdapter<VisitorRiskProfileModel, BaseViewHolder>() {
    companion object {
        const val ITEM_TYPE_INFO_TOP = 0x01;
        const val ITEM_TYPE_INFO_CENTER = 0x02;
        const val ITEM_TYPE_INFO_BOTTOM = 0x03;
        const val ITEM_TYPE_QUESTION = 0x04;
    }

    /**
     * Type values 1 to 4 each get a layout, matching the branches in convert.
     */
    init {
        addItemType(ITEM_TYPE_INFO_TOP, R.layout.adapter_simple_visitor_profile_top)
        addItemType(ITEM_TYPE_INFO_CENTER, R.layout.adapter_simple_visitor_profile_center)
        addItemType(ITEM_TYPE_INFO_BOTTOM, R.layout.adapter_simple_visitor_profile_bottom)
        addItemType(ITEM_TYPE_QUESTION, R.layout.adapter_simple_visitor_profile_single)
    }
    override fun convert(holder: BaseViewHolder, item: VisitorRiskProfileModel) {
        when(item.itemType) {
            ITEM_TYPE_INFO_TOP, ITEM_TYPE_INFO_CENTER,ITEM_TYPE_INFO_BOTTOM -> {
                holder.setText(R.id.tv_name, item.remark)
                // If content is empty, the value shows the null_txt string. When allowCustomize is
                // set, it shows content, a full-width colon and customizeAnswer, or null_txt if
                // customizeAnswer is empty; for example, "Other" and "Stocks" give "Other：Stocks".
                // Otherwise it shows content alone.
                if (TextUtils.isEmpty(item.content)) {
                    holder.setText(R.id.tv_value, context.getString(R.string.null_txt))
                } else {
                    if (item.allowCustomize) {
                        if (!TextUtils.isEmpty(item.customizeAnswer)) {
                            holder.setText(
                                R.id.tv_value,
                                item.content + "：" + item.customizeAnswer
                            )
                        } else {
                            holder.setText(R.id.tv_value, item.content + "：" + context.getString(R.string.null_txt))
                        }
                    } else {
                        holder.setText(R.id.tv_value, item.content)
                    }
                }
            }
            ITEM_TYPE_QUESTION -> {
                holder.setText(R.id.tv_name, item.remark)
                // The value text follows the same rules as the info rows above.
                if (TextUtils.isEmpty(item.content)) {
                    holder.setText(R.id.tv_value, context.getString(R.string.null_txt))
                } else {
                    if (item.allowCustomize) {
                        if (!TextUtils.isEmpty(item.customizeAnswer)) {
                            holder.setText(
                                R.id.tv_value,
                                item.content + "：" + item.customizeAnswer
                            )
                        } else {
                            holder.setText(R.id.tv_value, item.content + "：" + context.getString(R.string.null_txt))
                        }
                    } else {
                        holder.setText(R.id.tv_value, item.content)
                    }
                }
            }
        }
        // Only riskLevel 1 shows the risk label. Every other level sets it GONE, which also hides
        // it on a recycled row.
        if(item.riskLevel ==1) {
            holder.setVisible(R.id.tv_risk, true)
        } else {
            holder.setGone(R.id.tv_risk, true)
        }
    }
}
