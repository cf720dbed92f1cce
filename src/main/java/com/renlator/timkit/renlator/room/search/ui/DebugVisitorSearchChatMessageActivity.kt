/*
 * Feeds BaseSearchChatMessageActivity with the "searchKey" and "groupId" intent extras, a fixed
 * join time and an empty route path, each missing extra becoming an empty string.
 */
package com.renlator.timkit.renlator.room.search.ui

import androidx.lifecycle.ViewModelProvider
import com.renlator.timkit.renlator.room.search.viewmodel.SearchMessageViewModel

class DebugVisitorSearchChatMessageActivity : BaseSearchChatMessageActivity() {

    val searchKey: String by lazy {
        intent.getStringExtra("searchKey") ?: ""
    }
    val groupId: String by lazy {
        intent.getStringExtra("groupId") ?: ""
    }

    /**
     * The back button shows only when the screen was launched with a search key.
     */
    override fun backEnable(): Boolean {
        return searchKey.isNotEmpty()
    }

    /**
     * A fixed value in Unix seconds, so every search sends a nonzero elapsed period.
     */
    override fun firstJoinTime(): Long {
        return 1724746514;

    }

    /**
     * Falls back to a fixed group ID when no "groupId" extra was given.
     */
    override val conversationId: String
        get() = groupId.ifEmpty { "group_v-c-0c38bb29-0a21-4a50-bb86-76bb73fd01b9" }


    override val viewModel: SearchMessageViewModel
        get() = ViewModelProvider(this).get(SearchMessageViewModel::class.java)
    override val searchKeyWords: String
        get() = searchKey
    override val routePath: String
        get() = ""

    override fun initData() {
        super.initData()

    }

}
