/*
 * Binds each group search result to a row, showing the conversation name and its count of matching
 * messages.
 */
package com.renlator.timkit.renlator.room.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renlator.timkit.R
import com.renlator.timkit.bean.SearchGroupResultBean

class SearchMessageGroupAdapter :
    BaseQuickAdapter<SearchGroupResultBean, BaseViewHolder>(R.layout.adapter_search_chat_result_group_layout) {
    override fun convert(holder: BaseViewHolder, item: SearchGroupResultBean) {
        // A fixed suffix is dropped; names without it are shown unchanged.
        holder.setText(R.id.tv_name, item.conversationName.removeSuffix("的阁楼"))
        holder.setText(R.id.tv_desc, "${item.messageCount} 条相关记录")
    }
}
