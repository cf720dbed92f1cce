/*
 * Contract for caching user info. It stores the user's own info as Any, keeps other users' info
 * keyed by group id, and tracks a current group between enterGroup and exitGroup.
 */
package com.ralrato.baselib.utils.infocache

/**
 * 当前登录角色的用户信息缓存：自己的信息，以及按群 id 记录的对方信息
 */
interface IUserInfoCache {
    fun getAvatar(): String
    fun getDisplayName(): String
    fun writeSelfUserInfo(selfUserInfo: Any)
    fun getSelfUserInfo(): Any?
    fun writeOtherUserInfo(groupId: String, otherUserInfo: Any, enableCache: Boolean)
    fun containOtherUserInfo(groupId: String): Boolean
    fun getOtherUserInfoByGroupId(groupId: String): IBaseUserInfo?
    fun enterGroup(groupId: String)
    fun getCurrentGroupId(): String?
    fun exitGroup()
    fun clearCache()
}
