/*
 * Lists the plans and keeps one selected position. The selected row gets the highlighted
 * background, and the caller reads back that plan's skuId. setSelectPosition redraws every row so
 * that the old highlight is removed and the new one is drawn.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.ai.AIPlanInfoModel
import org.json.JSONArray

class AIPlanListAdapter : BaseQuickAdapter<AIPlanInfoModel, BaseViewHolder>(R.layout.adapter_ai_plan_list_item) {

    /**
     * Index into data, starting at the first plan. Callers must keep it below data.size, because
     * getSelectedSKU indexes data with it directly.
     */
    private var selectPos = 0

    override fun convert(holder: BaseViewHolder, item: AIPlanInfoModel) {
        holder.setText(R.id.tv_plan_name, item.name)
        holder.setText(R.id.tv_plan_price, item.price)
        holder.setText(R.id.tv_plan_desc, item.attributeValue?.description)

        if (selectPos == holder.bindingAdapterPosition) {
            holder.setBackgroundResource(R.id.ll_view, R.drawable.bg_ai_plan_item_selected)
        } else {
            holder.setBackgroundResource(R.id.ll_view, R.drawable.bg_ai_plan_item_normal)
        }
        // The recommendation tag is shown only when recommendInfo is present, and it uses that
        // object's label.
        if (item.recommendInfo == null) {
            holder.setVisible(R.id.tv_plan_tag, false)
        } else {
            holder.setText(R.id.tv_plan_tag, item.recommendInfo?.label)
            holder.setVisible(R.id.tv_plan_tag, true)
        }

        // A null or empty promotionTag hides the discount tag without any parsing.
        if (item.attributeValue?.promotionTag.isNullOrEmpty()) {
            holder.setVisible(R.id.tv_discount, false)
        } else {
            val tagsStr = item.attributeValue?.promotionTag ?: ""
            // promotionTag holds a JSON array string, and only its first element is shown:
            // ["A","B"] shows "A". Text that isn't a JSON array, or an empty array, makes org.json
            // throw JSONException, and the discount tag is then hidden.
            val first = runCatching { JSONArray(tagsStr).getString(0) }.getOrNull()
            holder.setText(R.id.tv_discount, first)
            holder.setVisible(R.id.tv_discount, first != null)
        }

    }

    fun setSelectPosition(item: Int) {
        selectPos = item
        // A full refresh is needed because both the previous row and the new row must be redrawn.
        notifyDataSetChanged()
    }

    fun getSelectedSKU(): String {
        // An empty list gives "". Otherwise the result is the skuId at selectPos: with three plans
        // and selectPos 2, it is the third plan's skuId.
        return if (data.isNotEmpty()) {
            data[selectPos].skuId
        } else {
            ""
        }
    }
}
