/*
 * Holds the current chat assistant's group, user, nickname and avatar for the whole process. Each
 * set replaces the whole record, and the getter returns null until the first set.
 */
package com.ralrato.baselib.cache

object ChatInfoCache {
    private var userInfo: ChatAssistantInfoBean? = null
    fun setCurrentAssistantInfo(groupId: String, userId: String, nickName: String, avatar: String) {
        userInfo = ChatAssistantInfoBean(groupId, userId, nickName, avatar)
    }
    fun getCurrentAssistantInfo(): ChatAssistantInfoBean? {
        return userInfo
    }
    data class ChatAssistantInfoBean(
        var groupId: String,
        var userId: String,
        var nickName: String,
        var avatar: String)

}
