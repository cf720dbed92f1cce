/*
 * Visitor-side user info cache that holds the user's own profile and a map of other-party profiles
 * keyed by group id, both backed by MMKV storage. Reads check memory first and fall back to MMKV,
 * copying hits into the map, so saved entries survive a new instance. The current group id lives
 * only in memory.
 */
package com.ralrato.baselib.utils.infocache

import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.utils.MMKVUtils

import java.util.concurrent.ConcurrentHashMap

class VisitorRoleInfoCache : IUserInfoCache {

    /**
     * Loaded from MMKV once when the instance is created, so a previously saved profile is
     * available before any write.
     */
    private var mSelfUserInfo= MMKVUtils.readVisitorUserInfo()

    private var currentGroupId : String?= null

    private val groupNameMap = ConcurrentHashMap<String, ConsultDetailModel>(2)


    /**
     * Returns an empty string, not null, when no profile is loaded; getDisplayName behaves the
     * same way.
     */
    override fun getAvatar() = mSelfUserInfo?.getIAvatar()?: ""

    override fun getDisplayName() = mSelfUserInfo?.nickname?: ""



    override fun writeSelfUserInfo(selfUserInfo:Any) {
        // Only UserInfoModel is accepted; any other type throws before memory or storage changes.
        if (selfUserInfo !is UserInfoModel){
            throw Exception(" write current login user self info is not UserInfoModel")
        }
        mSelfUserInfo = selfUserInfo
        // 来访端的话写入缓存
        MMKVUtils.writeVisitorUserInfo(selfUserInfo)
    }

    override fun getSelfUserInfo(): Any? {
        return mSelfUserInfo
    }

    override fun writeOtherUserInfo(groupId: String, otherUserInfo: Any, enableCache: Boolean) {
        if (otherUserInfo !is ConsultDetailModel){
            throw Exception(" write other user[assistant?consultant] info is not AssistantClientUserInfoModel")
        }
        groupNameMap[groupId] = otherUserInfo
        // The map is always updated, but MMKV only when enableCache is true, so uncached entries
        // disappear with this instance.
        if (enableCache) MMKVUtils.writeConsultORAssistantInfoByGroupId(groupId, otherUserInfo)
    }

    override fun containOtherUserInfo(groupId: String): Boolean {
        var isContain = groupNameMap.containsKey(groupId)
        // On a miss the entry is loaded from MMKV into the map, so this check has a side effect
        // that getOtherUserInfoByGroupId relies on.
        if (!isContain){
            val data = MMKVUtils.getConsultORAssistantInfoByGroupId(groupId)
            if (data != null) {
                groupNameMap[groupId] = data
                isContain = true
            }
        }
        return isContain
    }

    override fun getOtherUserInfoByGroupId(groupId: String): ConsultDetailModel? {
        return if (containOtherUserInfo(groupId)) groupNameMap[groupId] else null
    }

    override fun enterGroup(groupId: String) {
        // Not persisted, so a new instance starts with no current group.
        currentGroupId = groupId
    }

    override fun getCurrentGroupId(): String? {
        return currentGroupId
    }

    override fun exitGroup() {
        currentGroupId = null
    }

    /**
     * currentGroupId keeps its value; mSelfUserInfo, the map and MMKV entries are
     * cleared.
     */
    override fun clearCache() {
        MMKVUtils.clearOtherUserInfo()
        MMKVUtils.clearVisitorUserInfo()
        groupNameMap.clear()
        mSelfUserInfo = null
    }
}
