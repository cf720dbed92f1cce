/*
 * Binds each VisitorAssetSummaryUIModel to a row, setting the title from its name, the content
 * from its count and the row background from its background resource.
 */
package com.ralrato.baselib.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.base.style.R
import com.ralrato.baselib.model.VisitorAssetSummaryUIModel

class VisitorAssetSummaryListAdapter : BaseQuickAdapter<VisitorAssetSummaryUIModel, BaseViewHolder>(R.layout.adapter_visitor_asset_summary_list_item) {

    override fun convert(holder: BaseViewHolder, item: VisitorAssetSummaryUIModel) {
        holder.setText(R.id.tv_title, item.name)
        // A null count shows "-", while 0 shows "0".
        holder.setText(R.id.tv_content, item.count?.toString() ?: "-")
        holder.setBackgroundResource(R.id.ll_item, item.background)
    }

}
