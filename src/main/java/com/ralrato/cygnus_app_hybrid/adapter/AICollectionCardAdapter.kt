/*
 * Shows collected AI messages grouped under time headers. Each item's itemType selects one of the
 * two layouts registered in init, and convert fills that layout.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.ai.AICollectionListItemInfo

class AICollectionCardAdapter:BaseMultiItemQuickAdapter<AICollectionListItemInfo, BaseViewHolder>() {

    companion object {
        /**
         * The data's itemType values must match these constants. convert does nothing for any
         * other value.
         */
        const val ITEM_COLLECTION_TYPE_TIME = 1
        const val ITEM_COLLECTION_TYPE_COLLECT = 2
    }

    init {

        addItemType(ITEM_COLLECTION_TYPE_TIME, R.layout.adapter_ai_topics_time_header)

        addItemType(ITEM_COLLECTION_TYPE_COLLECT, R.layout.adapter_ai_collection_content)

    }

    override fun convert(holder: BaseViewHolder, item: AICollectionListItemInfo) {
        when (item.itemType) {
            ITEM_COLLECTION_TYPE_TIME -> {
                // Only the header in the first row hides its top divider, so the list does not
                // begin with a line. Later headers show one.
                if (holder.adapterPosition == 0) {
                    holder.setGone(R.id.view_top_divider, true)
                } else {
                    holder.setGone(R.id.view_top_divider, false)
                }
                holder.setText(R.id.tv_topics_time, item.time)
            }
            ITEM_COLLECTION_TYPE_COLLECT -> {
                updateTopicsUI(holder, item)
            }
        }
    }

    private fun updateTopicsUI(holder: BaseViewHolder, item: AICollectionListItemInfo) {

        holder.setText(R.id.tv_collect_msg, item.agentMessage)
    }

}
