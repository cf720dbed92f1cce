/*
 * Opens DebugVisitorSearchChatMessageActivity for a tapped group result, passing the current
 * search text as "searchKey" and the result's conversationId as "groupId".
 */
package com.renlator.timkit.renlator.room.search.ui

import android.content.Intent
import com.renlator.timkit.bean.SearchGroupResultBean

class DebugSearchAllMessageActivity : BaseSearchAllMessageActivity() {
    override fun clickItem(item: SearchGroupResultBean) {
        val intent = Intent(this, DebugVisitorSearchChatMessageActivity::class.java)
        intent.putExtra("searchKey", viewBinding.etSearch.text.toString())
        intent.putExtra("groupId", item.conversationId)
        startActivity(intent)
    }

}
