/*
 * Configures the shared chat-message search screen for one conversation. groupId serves as the
 * conversation id and searchKey as the search words, both taken from intent extras.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import androidx.lifecycle.ViewModelProvider
import com.renlator.timkit.renlator.room.search.ui.BaseSearchChatMessageActivity
import com.renlator.timkit.renlator.room.search.viewmodel.SearchMessageViewModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.RoleType

class SearchTalkRoomActivity : BaseSearchChatMessageActivity() {

    @JvmField
    var searchKey: String = ""

    @JvmField
    var groupId: String = ""

    override fun initData() {
        super.initData()
        // The cache is looked up by the id without its "group_" prefix, so "group_42" becomes
        // "42", and an id without that prefix is used as is. Only when that target's role is
        // Assistant does the screen receive the target's avatar and name.
        val targetId = groupId.removePrefix("group_")

        if (RoleType.Assistant.type == RoleType.getRoleType(CacheUtil.get().getTargetId(targetId))) {
            setCustomUserInfo(
                CacheUtil.get().getTargetAvatarImage(targetId),
                CacheUtil.get().getTargetUserName(targetId)
            )
        }
    }

    override val conversationId: String get() {
        return groupId
    }

    override fun backEnable(): Boolean {
        return searchKey.isNotEmpty()
    }

    override val searchKeyWords: String get() {
        return searchKey
    }

    override fun firstJoinTime(): Long {
        return 0L
    }

    override val viewModel: SearchMessageViewModel get() {
        return ViewModelProvider(this).get(SearchMessageViewModel::class.java)
    }

    override val routePath: String get() {
        return "/visitor/CHAT_ACTIVITY"
    }
}
