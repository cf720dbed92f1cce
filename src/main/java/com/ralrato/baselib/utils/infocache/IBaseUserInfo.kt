/*
 * Id, display name and avatar of a user; each can be null.
 */
package com.ralrato.baselib.utils.infocache

/**
 * 用户的 id、显示名与头像
 */
interface IBaseUserInfo {
    fun getIUserId(): String?
    fun getDisplayName(): String?
    fun getIAvatar(): String?
}
