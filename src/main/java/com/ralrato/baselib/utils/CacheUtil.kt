/*
 * Holds the session's user data as a process-wide singleton: who is logged in, the current chat
 * group and the other party in it, the consultant a visitor talks to, and the visitor's own
 * archive. Most reads and writes pass straight to one CurrentUserCacheManage, which turns its null
 * answers into empty strings or blank models. A few values live only in this object's fields, and
 * the talk-start target id is also persisted per user in ACache. clear() wipes this state along
 * with the MMKV and ACache stores, and logout() adds chat, analytics and navigation teardown on
 * top.
 */
package com.ralrato.baselib.utils

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.renlator.base.tools.bean.SmsLoginModel
import cn.renlator.base.tools.cache.ACache
import cn.renlator.base.tools.cache.LoginInfoCache
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.AppLog
import com.renlator.timkit.TIMConnectManager
import com.ralrato.baselib.BaseApplication
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.IVisitorUserInfoModel
import com.ralrato.baselib.model.StartConsultInfoModel
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.utils.infocache.CurrentUserCacheManage
import com.ralrato.cygnus_app_hybrid.model.visitor.VisitorArchiveInfoModel
import com.ralrato.tell.utils.ext.finishActivitySave

class CacheUtil private constructor() {
    private val mCurrentUserCacheManage = CurrentUserCacheManage()
    private val userInfoChange = MutableLiveData<Any>()
    @get:JvmName("startConsultInfoModel")
    var startConsultInfoModel: StartConsultInfoModel? = null
    private var archiveInstance: VisitorArchiveInfoModel? = null

    /**
     * In-memory copy of the talk-start target id, which the talkStartTargetId getter refreshes
     * from ACache on each read.
     */
    var talkStartTargetID = ""

    // Callers read these both as properties and through the getters below, so the properties
    // carry their own JVM names.
    val id: String @JvmName("id") get() = getId()
    val loginInfo: SmsLoginModel @JvmName("loginInfo") get() = getLoginInfo()
    val token: String @JvmName("token") get() = getToken()
    val userName: String @JvmName("userName") get() = getUserName()
    val consultantId: String @JvmName("consultantId") get() = getConsultantId()
    val oaid: String get() = LoginInfoCache.getOAID()
    val currentGroupId: String? @JvmName("currentGroupId") get() = getCurrentGroupId()
    /**
     * Resolved against the current group, so it is empty when no group is entered.
     */
    val targetUserName: String @JvmName("targetUserName") get() = getTargetUserName(getCurrentGroupId())
    val selfUserInfo: Any? @JvmName("selfUserInfo") get() = getSelfUserInfo()
    val selfArchiveInfo: VisitorArchiveInfoModel @JvmName("selfArchiveInfo") get() = getSelfArchiveInfo()
    val loginVisitorInfo: UserInfoModel @JvmName("loginVisitorInfo") get() = getLoginVisitorInfo()
    val consultInfoByVisitor: ConsultDetailModel? @JvmName("consultInfoByVisitor") get() = getConsultInfoByVisitor()
    val targetId: String @JvmName("targetId") get() = getTargetId()
    val consultInfo: ConsultDetailModel @JvmName("consultInfo") get() = getConsultInfo()
    val groupNameMap: HashMap<String, UserInfoModel> @JvmName("groupNameMap") get() = getGroupNameMap()
    val visitorInfo: UserInfoModel @JvmName("visitorInfo") get() = getVisitorInfo()

    // The consultant the legacy chat last loaded, and whether the visitor has left that consultation
    private var consultantInfo: ConsultDetailModel? = null
    // The blank info handed out when nothing is loaded, kept so that what a screen writes into it
    // (the consultant's welcome message) stays for the session
    private var blankConsultInfo = ConsultDetailModel()
    private var exited = false
    // Visitors' profiles by group id, as the consultant's and assistant's screens load them
    private val groupNames = HashMap<String, UserInfoModel>()

    /**
     * Returns the live map, so callers' changes alter what getTargetId and getTargetUserName fall
     * back to.
     */
    fun getGroupNameMap() = groupNames

    // Target ids of the conversations marked on the consultant's home list
    val markConversationList = HashSet<String>()

    /**
     * 当前聊天组的来访者；没有时为空信息（不在群中）
     */
    fun getVisitorInfo(): UserInfoModel = getCurrentGroupId()?.let { mCurrentUserCacheManage.getTargetUserInfo(it) } as? UserInfoModel ?: UserInfoModel()

    fun getStartConsultInfoModel(): StartConsultInfoModel? = startConsultInfoModel

    /**
     * Runs after the fields declared above it, so mCurrentUserCacheManage already exists when the
     * talk-start getter calls getId() and seededArchive reads the self info. Placed above those
     * fields, these calls would meet a null manager.
     */
    init {
        talkStartTargetID = talkStartTargetId
        archiveInstance = seededArchive()
    }

    /**
     * Writes the logged-in visitor's birth, nickname and sex into VisitorArchiveInfoModel.default
     * and returns that object. When no self info is cached, the values come from a blank
     * UserInfoModel.
     */
    private fun seededArchive(): VisitorArchiveInfoModel {
        val archiveInfoModel = VisitorArchiveInfoModel.default
        val loginVisitorInfo = getLoginVisitorInfo()

        archiveInfoModel.birth = loginVisitorInfo.birth

        archiveInfoModel.visitorNicknameInfo.nickname = loginVisitorInfo.nickname

        archiveInfoModel.sex = loginVisitorInfo.sex
        return archiveInfoModel
    }

    fun getUserInfoLiveData(): MutableLiveData<Any> {
        return userInfoChange
    }

    // Persisted per user in ACache; the cached value wins over the in-memory one
    var talkStartTargetId: String
        get() {
            val aCache = BaseApplication.getApplication()!!.let { ACache.get(it) }
            // The key joins a fixed prefix with the user id, so user 42 reads
            // talk_start_target_id42. An empty cached value leaves the in-memory one in place.
            val targetName = aCache.getAsString("talk_start_target_id${getId()}")
            if (!targetName.isNullOrEmpty()) {
                talkStartTargetID = targetName
            }
            return talkStartTargetID
        }
        set(TargetID) {
            // Null or empty ids are ignored, so this setter cannot clear the stored value; clear()
            // resets the field directly.
            if (!TargetID.isNullOrEmpty()) {
                ACache.get(BaseApplication.getApplication()!!).put("talk_start_target_id${getId()}", TargetID)
                talkStartTargetID = TargetID
            }
        }

    /**
     * 登录
     */
    fun writeSmsLogin(smsLoginModel: SmsLoginModel) {
        mCurrentUserCacheManage.login(smsLoginModel);
    }

    /**
     * 进入组合
     */
    fun enterGroup(groupId: String?) {
        // Unlike leaveGroup, a null id stops here before the manager is called.
        if (groupId === null) {
            return;
        }
        mCurrentUserCacheManage.enterGroup(groupId);
    }

    /**
     * 离开组合
     */
    fun leaveGroup(groupId: String?) {
        mCurrentUserCacheManage.leaveGroup(groupId);
    }

    /**
     * 写入自己的数据
     */
    fun writeSelfVisitorUserInfo(userInfoModel: UserInfoModel, syncToArchiveInstance: Boolean = false) {
        mCurrentUserCacheManage.writeSelfUserInfo(userInfoModel)
        // LiveData.setValue must run on the main thread, so this method must be called there.
        // Observers get the new model whether or not the archive is synced.
        userInfoChange?.value = userInfoModel
        // When asked, copies nickname, sex, birth and avatar into the held archive so it matches
        // the cached profile.
        if (syncToArchiveInstance) {
            archiveInstance?.apply {
                visitorNicknameInfo.nickname = userInfoModel.nickname
                sex = userInfoModel.sex
                birth = userInfoModel.birth
                visitorAvatarInfo.avatar = userInfoModel.avatar
            }
        }
    }

    fun writeSelfVisitorArchiveInfo(archiveInfoModel: VisitorArchiveInfoModel) {
        archiveInstance = archiveInfoModel
    }

    /**
     * Never null after construction, because init, writeSelfVisitorArchiveInfo and clear store
     * only non-null archives.
     */
    fun getSelfArchiveInfo() = archiveInstance!!

    /**
     * 写入其他人的数据
     */
    fun writeOtherUserInfo(groupId: String?, otherUserInfo: Any, enableCache: Boolean = false) {
        if (groupId === null) {
            return;
        }
        mCurrentUserCacheManage.writeOtherUserInfo(groupId, otherUserInfo, enableCache);
    }

    fun getToken(): String {
        return mCurrentUserCacheManage.getToken() ?: ""
    }

    fun getCurrentGroupId(): String? {
        return mCurrentUserCacheManage.getCurrentGroupId();
    }

    /**
     * 获取自己的id
     */
    fun getId(): String {
        return mCurrentUserCacheManage.getId() ?: ""
    }

    fun getTargetId(groupId: String?) : String {
        if (groupId === null) {
            return "";
        }
        // the consultant's and assistant's visitor of the group, from the profiles their screens loaded
        return mCurrentUserCacheManage.getTargetId(groupId) ?: groupNameMap[groupId]?.id ?: ""
    }

    /**
     * 当前聊天组对方的id
     */
    fun getTargetId(): String = getTargetId(getCurrentGroupId())

    fun writeConsultantInfo(consultDetailModel: ConsultDetailModel) {
        consultantInfo = consultDetailModel
    }

    /**
     * 来访者的咨询师信息：聊天页载入的，否则咨询师聊天组缓存的，都没有时为同一个空信息
     */
    fun getConsultInfo(): ConsultDetailModel = consultantInfo ?: getConsultInfoByVisitor() ?: blankConsultInfo

    fun setExited(exited: Boolean) {
        this.exited = exited
    }

    fun getConsultantId() : String {
        return mCurrentUserCacheManage.getConsultantIdByVisitor() ?: ""
    }

    fun getAssistantId() : String {
        return mCurrentUserCacheManage.getAssistantIdByVisitor() ?: ""
    }

    fun getTempVisitorId() : String {
        return mCurrentUserCacheManage.getCurrentGroupUserId() ?: ""
    }

    fun getTempVisitorName() : String {
        return mCurrentUserCacheManage.getCurrentGroupUserName() ?: ""
    }

    fun getTargetUserName(groupId: String?) : String {
        if (groupId === null) {
            return "";
        }
        // Same fallback as getTargetId: the manager's stored name first, then the nickname of the
        // profile in groupNameMap, otherwise empty.
        return mCurrentUserCacheManage.getTargetUserName(groupId) ?: groupNameMap[groupId]?.nickname ?: ""
    }

    fun getUserName() : String {
        return mCurrentUserCacheManage.getUserName() ?: ""
    }

    fun getAvatarImage() : String {
        return mCurrentUserCacheManage.getAvatarImage() ?: ""
    }

    fun getTargetAvatarImage(groupId: String?) : String {
        if (groupId === null) {
            return "";
        }
        return mCurrentUserCacheManage.getTargetAvatarImage(groupId) ?: ""
    }

    fun getLoginRole() : String {
        return mCurrentUserCacheManage.getLoginRole() ?: ""
    }

    fun getTRTCToken() : String? {
        return mCurrentUserCacheManage.getTRTCToken()
    }

    fun getSelfUserInfo() : Any? {
        return mCurrentUserCacheManage.getSelfUserInfo()
    }

    fun getConsultInfoByVisitor(): ConsultDetailModel? {
        // With no consultant group id there is nothing to look up, so null is returned. Otherwise
        // only a cached ConsultDetailModel is returned, and any other type gives null.
        if (TextUtils.isEmpty(VisitorCacheUtils.getConsultantGroupId()))
            return null
        return mCurrentUserCacheManage.getTargetUserInfo(VisitorCacheUtils.getConsultantGroupId()!!).let {
            if (it is ConsultDetailModel) {
                it
            } else {
                null
            }
        }
    }

    fun getVisitorInfoByConsultantOrAssistant(groupId: String?): IVisitorUserInfoModel? {
        // A null group id or no cached info gives null. Any other cached object goes through a
        // plain as cast, so one that does not implement IVisitorUserInfoModel throws
        // ClassCastException.
        return mCurrentUserCacheManage.getTargetUserInfo(groupId ?: return null)?.let {
            return it as IVisitorUserInfoModel
        }
    }

    fun containOtherUserInfo(groupId: String?): Boolean {
        if (groupId === null) {
            return false;
        }
        // A null answer from the manager counts as not cached.
        return mCurrentUserCacheManage.containOtherUserInfo(groupId) ?: false
    }

    fun getLoginVisitorInfo(): UserInfoModel {
        val cacheSelfInfo = this.getSelfUserInfo()
        // Only a cached UserInfoModel is returned. A missing or other-typed self info yields a
        // fresh blank model on each call, so writes to that blank are not kept.
        if (cacheSelfInfo !== null && cacheSelfInfo is UserInfoModel)
        {
            return cacheSelfInfo
        }
        return UserInfoModel()
    }

    fun getLoginInfo(): SmsLoginModel {
        // Throws NullPointerException when the manager exports no login info.
        return this.mCurrentUserCacheManage.exportLoginInfo()!!
    }

    /**
     * Logs the manager out first, then clears the MMKV store, the default ACache, the visitor
     * registration ACache and this object's fields. The archive is reseeded last, so it reads
     * whatever self info remains after logout.
     */
    fun clear() {
        mCurrentUserCacheManage.logout()
        MMKVUtils.clearAll()
        ACache.get(BaseApplication.getApplication()!!).clear()
        //记录访客注册信息
        ACache.get(BaseApplication.getApplication()!!, "/visitor_data_cache").clear()
        consultantInfo = null
        blankConsultInfo = ConsultDetailModel()
        exited = false
        groupNames.clear()
        markConversationList.clear()
        talkStartTargetID = ""
        // The shared default archive still holds the previous user's avatar, so it is reset too.
        archiveInstance = seededArchive().apply { visitorAvatarInfo.avatar = getLoginVisitorInfo().avatar }
    }


    /**
     * 退出
     */
    fun logout() {
        // Clears the analytics user id and broadcasts the end-videochat action inside the app
        // before wiping data. It then resets the visitor caches and the payment counter, calls
        // TIMConnectManager.logout, opens the visitor login route and passes that same route to
        // finishActivitySave.
        AppLog.setUserUniqueID(null)
        val intent = Intent().apply { action = "com.ralrato.cygnus_app_hybrid.end_videochat" }
        BaseApplication.getApplication()?.applicationContext?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
        //清除用户数据
        get().clear()
        //清除访客相关的临时数据
        VisitorCacheUtils.clearAll()
        //清除本地缓存计数次数
        MMKVUtils.setPaymentCounts(0)

        TIMConnectManager.logout()
        ARouter.getInstance().build("/visitor/loginactivity").navigation()
        finishActivitySave("/visitor/loginactivity")
    }

    companion object {
        /**
         * Created on the first read and then kept, so get() returns the same instance each time.
         * Its !! never fails because this getter never returns null.
         */
        private var mInstance: CacheUtil? = null
            get() {
                if (field == null) {
                    field = CacheUtil()
                }
                return field
            }

        @JvmStatic
        fun get(): CacheUtil {
            return mInstance!!
        }
    }
}
