/*
 * Holds the logged-in user's session by pairing LoginInfoCache, which supplies the token, id and
 * role, with an in-memory IUserInfoCache that stores the user's own profile and the profile of the
 * other party in each group. The cache object is created at construction when a login is already
 * stored, or by login(). Every profile call then goes through infoCache and yields null while it
 * is absent. Group-scoped lookups depend on enterGroup having set the current group id, and
 * leaveGroup clears it. logout clears both stores but keeps the infoCache object.
 */
package com.ralrato.baselib.utils.infocache

import cn.renlator.base.tools.bean.SmsLoginModel
import cn.renlator.base.tools.cache.LoginInfoCache

import com.ralrato.baselib.model.IVisitorUserInfoModel
import com.ralrato.baselib.utils.RoleType
import com.ralrato.baselib.utils.VisitorCacheUtils

/**
 * 当前用户数据缓存管理
 */
class CurrentUserCacheManage {

    /**
     * Stays null until a stored login is found at construction or login() runs, and every
     * delegating method short-circuits to null while it is null.
     */
    private var infoCache: IUserInfoCache? = null

    init {
        // 初始化读取缓存数据库中登录数据
        if (LoginInfoCache.isLogin()) initUserInfo()
    }

    fun login(loginModel:SmsLoginModel){
        LoginInfoCache.login(loginModel = loginModel)
        // Runs after the new login is stored in LoginInfoCache, so the cache is built for the
        // session that was just saved.
        initUserInfo()
    }

    private fun initUserInfo(){
        // For a visitor, an existing VisitorRoleInfoCache is reused and keeps its in-memory group
        // map. Any other role always gets a new VisitorRoleInfoCache, which drops in-memory group
        // entries; entries saved to MMKV reload on lookup.
        if (RoleType.thisIsVisitor()){
            if (infoCache is VisitorRoleInfoCache) return
            infoCache = VisitorRoleInfoCache()
        }else{
            infoCache = VisitorRoleInfoCache()
        }
    }

    /**
     * 写入登录用户的自己的个⼈信息
     */
    fun writeSelfUserInfo(selfUserInfo: Any) {
        infoCache?.writeSelfUserInfo(selfUserInfo)
    }

    /**
     * 获取登录用户自己个⼈信息
     */
    fun getSelfUserInfo(): Any? {
        return infoCache?.getSelfUserInfo()
    }

    /**
     * 写入另⼀⽅的信息
     */
    fun writeOtherUserInfo(groupId: String, otherUserInfo: Any, enableCache: Boolean) {
        infoCache?.writeOtherUserInfo(groupId, otherUserInfo, enableCache)
    }

    fun getCurrentGroupUserId():String?{
        if (infoCache == null) return null
        // Resolves the other party of the group set by enterGroup; with no current group, the
        // lookup uses an empty key.
        val groupId = getCurrentGroupId()
        return infoCache?.getOtherUserInfoByGroupId(groupId?:"")?.getIUserId()
    }

    fun getCurrentGroupUserName():String?{
        if (infoCache == null) return null
        val groupId = getCurrentGroupId()
        return infoCache?.getOtherUserInfoByGroupId(groupId?:"")?.getDisplayName()
    }

    fun getCurrentGroupId():String?{
        return infoCache?.getCurrentGroupId()
    }

    /**
     * 获取当前登录用户的ID
     */
    fun getId(): String? = LoginInfoCache.getUserId()

    /**
     * 获取聊天组对应的目标用户Id
     */
    fun getTargetId(groupId: String): String? {
        val otherInfo = infoCache?.getOtherUserInfoByGroupId(groupId)
       return otherInfo?.getIUserId()
    }

    /**
     * 获取对方用户信息
     */
    fun getTargetUserInfo(groupId: String): Any? {
       return infoCache?.getOtherUserInfoByGroupId(groupId)
    }

    /**
     * 获取对方用户名称
     */
    fun getTargetUserName(groupId: String): String? {
        val otherInfo = infoCache?.getOtherUserInfoByGroupId(groupId)
        return otherInfo?.getDisplayName()
    }

    /**
     * 获取对方用户头像
     */
    fun getTargetAvatarImage(groupId: String): String? {
        val otherInfo = infoCache?.getOtherUserInfoByGroupId(groupId)
        return otherInfo?.getIAvatar()
    }

    fun getConsultantIdByVisitor():String?{
        // The consultant's group id comes from VisitorCacheUtils, and the id is then read from
        // that group's cached profile; the result is null if either is missing.
        val groupId = VisitorCacheUtils.getConsultantGroupId()
        return groupId?.let { infoCache?.getOtherUserInfoByGroupId(it)?.getIUserId() }
    }

    fun getAssistantIdByVisitor():String?{
        // Same two-step lookup as the consultant, using the assistant's group id.
        val groupId = VisitorCacheUtils.getAssistantGroupId()
        return groupId?.let { infoCache?.getOtherUserInfoByGroupId(it)?.getIUserId() }
    }

    /**
     * 获取当前用户名称
     */
    fun getUserName(): String? = infoCache?.getDisplayName()

    /**
     * 获取当前用户头像
     */
    fun getAvatarImage(): String? = infoCache?.getAvatar()

    /**
     * 获取当前用户登录token
     */
    fun getToken() = LoginInfoCache.getToken()

    /**
     * 获取当前用户trtc token
     */
    fun getTRTCToken()= LoginInfoCache.getTRTCToken()

    /**
     * 当前登录角色。
     */
    fun getLoginRole() = LoginInfoCache.getRole()

    /**
     * 导出本地缓存的登录信息
     */
    fun exportLoginInfo()=LoginInfoCache.exportLoginInfo()

    // 设置当前登录用户进入群聊
    fun enterGroup(groupId: String) {
        infoCache?.enterGroup(groupId)
    }

    /**
     * 当前群对应的来访人员是否存在群聊
     */
    fun isCurrentTargetUserExistGroup():Boolean{
        // With no group entered, the current group id falls back to an empty key.
        val currentInfo = infoCache?.let { cache ->
           cache.getOtherUserInfoByGroupId(cache.getCurrentGroupId()?:"")
        }
        // True only when the cached other party implements IVisitorUserInfoModel and reports that
        // it is in the group. A null cache, a missing entry or any other model type gives false.
        return if (currentInfo is IVisitorUserInfoModel) {
            currentInfo.isExistGroup()
        }else {
            return false
        }
    }

    /**
     * 检查对方用户信息当前群聊是否存在缓存
     */
    fun containOtherUserInfo(groupId: String)=infoCache?.containOtherUserInfo(groupId)
    // 设置当前登录用户退出群聊
    fun leaveGroup(groupId: String?) {
        infoCache?.exitGroup()
    }

    /**
     * 用户退出清理
     */
    fun logout() {
        LoginInfoCache.clearCache()
        // infoCache itself stays assigned, so later calls reach an emptied cache instead of
        // returning null.
        infoCache?.clearCache()
    }
}
