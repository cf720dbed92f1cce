/*
 * Lets a caller follow conversation-list changes by subclassing and overriding just the callbacks
 * it needs, as every method here defaults to doing nothing; list arguments are nullable.
 */
package com.renlator.timkit.callback

import com.renlator.timkit.bean.RenlatorConversation

/**
 * 会话状态监听
 */
open class OnConversationStateChangeListener {
    /**
     * Receives newly added conversations; the list may be null.
     */
    open fun onNewConversation(conversationList: List<RenlatorConversation>?) {
    }

    /**
     * 未读消息总数目
     * @param totalUnreadCount
     */
    open fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {}

    /**
     * 同步服务器完成时候需要的刷新的UI
     */
    open fun onSyncServerFinish() {}

    /**
     * 当前会话对象更新时触发该回调
     * @param conversationList
     */
    open fun onConversationChanged(
        conversationList: List<RenlatorConversation>?
    ) {
    }

    /**
     * 删除会话对象
     * @param conversationIDList
     */
    open fun onConversationDeleted(conversationIDList: List<String>?) {}
}
