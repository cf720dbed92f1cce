/*
 * Connects the Tencent IM SDK and TUICore to the app's own listener lists and event bus. When
 * TUICore calls init, the object stores itself as the static instance and keeps the context. It
 * then registers itself with TUICore as a service and as an event receiver. Last, it adds an SDK
 * listener, a conversation listener and a group listener to V2TIMManager. Each SDK callback is
 * logged and passed on: connection states to TIMConnectManager's listeners, subscribed user status
 * to LiveEventBus, conversation changes to this object's own list after toRenlator conversion, and
 * group events to TIMGroupManager.listener with members reduced to user IDs. Kick-off and
 * expired-signature events from TUICore end in a logout through the ILoginManager that
 * ServiceLoader finds.
 */
package com.renlator.timkit

import android.content.Context

import cn.renlator.base.tools.Logger
import cn.renlator.biz.login.api.ILoginManager

import com.renlator.timkit.bean.toRenlator
import com.renlator.timkit.callback.OnConversationStateChangeListener
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMTopicInfo
import com.tencent.imsdk.v2.V2TIMUserStatus
import com.tencent.qcloud.tuicore.ServiceInitializer
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.interfaces.ITUINotification
import com.tencent.qcloud.tuicore.interfaces.ITUIService

import com.renlator.timkit.bean.RenlatorUserStatus
import com.jeremyliao.liveeventbus.LiveEventBus

import java.util.ServiceLoader

/**
 * Acts as the TUICore initializer, as a service registered under "TIMAppService" and as a receiver
 * of login-state notifications, all in one object.
 */
class TIMAppService : ServiceInitializer(), ITUIService, ITUINotification {

    companion object {
        /**
         * Used as the Logger tag for every log line in this class.
         */
        val TAG = "TIMAppService"
        /**
         * Null until init has run; each later init call replaces it with the object that was
         * initialized most recently.
         */
        val instance: TIMAppService?
            get() = currentInstance

        /**
         * Backing field for instance, assigned only in init.
         */
        private var currentInstance: TIMAppService? = null
    }

    /**
     * Holds the context passed to init and stays null before that.
     */
    var mContext: Context? = null


    /**
     * The static instance is set before anything is registered, so code reached from the listeners
     * can already find this object through instance.
     */
    override fun init(context: Context) {
        currentInstance = this
        mContext = context
        initService()
        initIMListener()
    }

    private fun initIMListener() {
        // Each callback in this listener calls super first, then logs, then forwards the event
        // where it forwards one.
        V2TIMManager.getInstance().addIMSDKListener(object : V2TIMSDKListener() {
            override fun onUserStatusChanged(userStatusList: MutableList<V2TIMUserStatus>?) {
                super.onUserStatusChanged(userStatusList)
                // A null list posts nothing. Each user is checked on its own, so users nobody
                // subscribed to are logged but never posted.
                userStatusList?.forEach {
                    Logger.d(TAG, "onUserStatusChanged ${it.userID}\t${it.statusType}\t${it.customStatus}")
                    if (TIMUserManager.isSubscribeUserStatus(it.userID)) {
                        // 订阅过用户状态变化userStatus，则更新
                        Logger.d(TAG, "onUserStatusChanged post event ${it.userID}")
                        // The bus key is made per user, so the user id "42" posts on
                        // "user_status_42". Observers must build the same key and use
                        // RenlatorUserStatus as the type.
                        LiveEventBus.get("user_status_${it.userID}", RenlatorUserStatus::class.java).post(it.toRenlator())
                    }
                }
            }

            override fun onConnecting() {
                super.onConnecting()
                Logger.d(TAG, "onConnecting")
                // Listeners are called in the order of TIMConnectManager's list. Only connecting,
                // success and failure are forwarded; the other callbacks in this listener only
                // log.
                TIMConnectManager.getConnectStatusChangeListener().forEach {
                    it.onConnecting()
                }
            }

            override fun onConnectSuccess() {
                super.onConnectSuccess()
                Logger.d(TAG, "onConnectSuccess")
                TIMConnectManager.getConnectStatusChangeListener().forEach {
                    it.onConnectSuccess()
                }
            }

            // Nothing is forwarded here. The logout for this case runs in onNotifyEvent, when
            // TUICore posts eventSubKeyUserKickedOffline.
            override fun onKickedOffline() {
                super.onKickedOffline()
                Logger.d(TAG, "onKickedOffline")
            }

            // Only logged; onNotifyEvent handles the matching eventSubKeyUserSigExpired
            // notification.
            override fun onUserSigExpired() {
                super.onUserSigExpired()
                Logger.d(TAG, "onUserSigExpired")
            }

            override fun onConnectFailed(code: Int, error: String?) {
                super.onConnectFailed(code, error)
                Logger.d(TAG, "onConnectFailed $code \t $error")
                TIMConnectManager.getConnectStatusChangeListener().forEach {
                    it.onConnectFailed(code, error)
                }
            }

            override fun onExperimentalNotify(key: String?, param: Any?) {
                super.onExperimentalNotify(key, param)
                Logger.d(TAG, "onExperimentalNotify")
            }
        })
        // Conversation events go to conversationStateChangeListenerList, which belongs to this
        // instance, so only listeners added through addConversationStateListener receive them.
        V2TIMManager.getConversationManager().addConversationListener(object : V2TIMConversationListener() {
            override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
                super.onNewConversation(conversationList)
                Logger.d(TAG, "onNewConversation ${conversationList?.size}")
                conversationStateChangeListenerList.forEach {
                    // The SDK list is mapped again for each listener, so every listener gets its
                    // own converted list. A null SDK list reaches listeners as null, not as an
                    // empty list.
                    it.onNewConversation(conversationList?.map { m -> m.toRenlator() })
                }

            }

            override fun onConversationDeleted(conversationIDList: MutableList<String>?) {
                super.onConversationDeleted(conversationIDList)
                Logger.d(TAG, "onConversationDeleted ${conversationIDList?.size}")
                conversationStateChangeListenerList.forEach {
                    // Deleted conversation IDs are passed on unchanged, with no conversion.
                    it.onConversationDeleted(conversationIDList)
                }
            }

            override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
                super.onConversationChanged(conversationList)
                Logger.d(TAG, "onConversationChanged ${conversationList?.size}")
                conversationStateChangeListenerList.forEach {
                    it.onConversationChanged(conversationList?.map { m -> m.toRenlator() })
                }
            }

            override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
                super.onTotalUnreadMessageCountChanged(totalUnreadCount)
                Logger.d(TAG, "onTotalUnreadMessageCountChanged $totalUnreadCount")
                conversationStateChangeListenerList.forEach {
                    // The SDK count is forwarded as given, as a Long, with no clamping.
                    it.onTotalUnreadMessageCountChanged(totalUnreadCount)
                }
            }

            // Sync start and sync failure are only logged. Listeners therefore see a finish event
            // but never a failure.
            override fun onSyncServerStart() {
                super.onSyncServerStart()
                Logger.d(TAG, "onSyncServerStart")
            }

            override fun onSyncServerFinish() {
                super.onSyncServerFinish()
                Logger.d(TAG, "onSyncServerFinish")
                conversationStateChangeListenerList.forEach {
                    it.onSyncServerFinish()
                }
            }

            override fun onSyncServerFailed() {
                super.onSyncServerFailed()
                Logger.d(TAG, "onSyncServerFailed")
            }
        })
        // Each group event goes to every entry of TIMGroupManager.listener in list order. Member
        // info objects are reduced to their userID strings, so two members entering arrive as a
        // list of two IDs.
        V2TIMManager.getInstance().addGroupListener(object : V2TIMGroupListener() {
            override fun onMemberEnter(groupID: String, memberList: MutableList<V2TIMGroupMemberInfo>?) {
                TIMGroupManager.listener.forEach {
                    it.onMemberEnter(groupID, memberList?.map { m -> m.userID })
                }
            }

            // A null member reaches listeners as a null user ID.
            override fun onMemberLeave(groupID: String, member: V2TIMGroupMemberInfo?) {
                TIMGroupManager.listener.forEach {
                    it.onMemberLeave(groupID, member?.userID)
                }
            }

            override fun onMemberInvited(groupID: String, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
                TIMGroupManager.listener.forEach {
                    it.onMemberInvited(groupID, opUser?.userID, memberList?.map { m -> m.userID })
                }
            }

            override fun onMemberKicked(groupID: String, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
                TIMGroupManager.listener.forEach {
                    it.onMemberKicked(groupID, opUser?.userID, memberList?.map { m -> m.userID })
                }
            }

            // Only the IDs of the changed members are passed on; the changed fields themselves are
            // dropped.
            override fun onMemberInfoChanged(groupID: String, v2TIMGroupMemberChangeInfoList: MutableList<V2TIMGroupMemberChangeInfo>?) {
                TIMGroupManager.listener.forEach {
                    it.onMemberInfoChanged(groupID, v2TIMGroupMemberChangeInfoList?.map { m -> m.userID })
                }
            }

            override fun onGroupCreated(groupID: String) {
                TIMGroupManager.listener.forEach {
                    it.onGroupCreated(groupID)
                }
            }

            // The callbacks below that use `!!` need opUser and its userID to be
            // non-null. A null throws NullPointerException, and the listeners after that point in
            // the list are not called.
            override fun onGroupDismissed(groupID: String, opUser: V2TIMGroupMemberInfo?) {
                TIMGroupManager.listener.forEach {
                    // orEmpty turns a missing opUser or userID into an empty string, so listeners
                    // always get a non-null operator ID here and in onGroupRecycled.
                    it.onGroupDismissed(groupID, opUser?.userID.orEmpty())
                }
            }

            override fun onGroupRecycled(groupID: String, opUser: V2TIMGroupMemberInfo?) {
                TIMGroupManager.listener.forEach {
                    it.onGroupRecycled(groupID, opUser?.userID.orEmpty())
                }
            }

            override fun onGroupInfoChanged(groupID: String, changeInfos: MutableList<V2TIMGroupChangeInfo>?) {
                TIMGroupManager.listener.forEach {
                    // Only the type of each change is passed on, not its new value.
                    it.onGroupInfoChanged(groupID, changeInfos?.map { m -> m.type })
                }
            }

            override fun onReceiveJoinApplication(groupID: String, opUser: V2TIMGroupMemberInfo?, opReason: String?) {
                TIMGroupManager.listener.forEach {
                    it.onReceiveJoinApplication(groupID, opUser?.userID!!, opReason)
                }
            }

            override fun onApplicationProcessed(groupID: String, opUser: V2TIMGroupMemberInfo?, isAgreeJoin: Boolean, opReason: String?) {
                TIMGroupManager.listener.forEach {
                    it.onApplicationProcessed(groupID, opUser?.userID!!, isAgreeJoin, opReason)
                }
            }

            // The operator ID may be null here, unlike in the two callbacks above.
            override fun onGrantAdministrator(groupID: String, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
                TIMGroupManager.listener.forEach {
                    it.onGrantAdministrator(groupID, opUser?.userID, memberList?.map { m -> m.userID })
                }
            }

            override fun onRevokeAdministrator(groupID: String, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
                TIMGroupManager.listener.forEach {
                    it.onRevokeAdministrator(groupID, opUser?.userID, memberList?.map { m -> m.userID })
                }
            }

            override fun onQuitFromGroup(groupID: String) {
                TIMGroupManager.listener.forEach {
                    it.onQuitFromGroup(groupID)
                }
            }

            override fun onReceiveRESTCustomData(groupID: String, customData: ByteArray?) {
                TIMGroupManager.listener.forEach {
                    // The raw bytes are passed through unchanged and may be null.
                    it.onReceiveRESTCustomData(groupID, customData)
                }
            }

            override fun onGroupAttributeChanged(groupID: String, groupAttributeMap: MutableMap<String, String>?) {
                TIMGroupManager.listener.forEach {
                    it.onGroupAttributeChanged(groupID, groupAttributeMap)
                }
            }

            override fun onTopicCreated(groupID: String, topicID: String?) {
                TIMGroupManager.listener.forEach {
                    it.onTopicCreated(groupID, topicID)
                }
            }

            override fun onTopicDeleted(groupID: String, topicIDList: MutableList<String>?) {
                TIMGroupManager.listener.forEach {
                    it.onTopicDeleted(groupID, topicIDList)
                }
            }

            override fun onTopicInfoChanged(groupID: String, topicInfo: V2TIMTopicInfo?) {
                TIMGroupManager.listener.forEach {
                    // Only the topic ID is forwarded; the rest of the topic info is dropped, and a
                    // null topicInfo gives a null ID.
                    it.onTopicInfoChanged(groupID, topicInfo?.topicID)
                }
            }

            override fun onGroupCounterChanged(groupID: String, key: String?, newValue: Long) {
                TIMGroupManager.listener.forEach {
                    it.onGroupCounterChanged(groupID, key, newValue)
                }
            }

        })
    }

    /**
     * Registers the service name and five key/subKey pairs. onNotifyEvent checks exactly these
     * strings, so a pair added here also needs a branch there.
     */
    private fun initService() {
        TUICore.registerService("TIMAppService", this)
        TUICore.registerEvent("eventLoginStateChanged", "eventSubKeyUserKickedOffline", this)
        TUICore.registerEvent("eventLoginStateChanged", "eventSubKeyUserSigExpired", this)
        TUICore.registerEvent("eventLoginStateChanged", "eventSubKeyUserLoginSuccess", this)
        TUICore.registerEvent("eventLoginStateChanged", "eventSubKeyUserLogoutSuccess", this)
        TUICore.registerEvent("notifyRTCubeEventKey", "nofityIMLoginSuccessSubKey", this)
    }

    /**
     * Both key and subKey may be null; a null or unknown pair matches no branch and is only
     * logged.
     */
    override fun onNotifyEvent(key: String?, subKey: String?, param: Map<String, Any>?) {
        Logger.d(TAG, "onNotifyEvent key = " + key + "subKey = " + subKey);
        // 账号状态变更
        if ("eventLoginStateChanged" == key) {
            when (subKey) {
                "eventSubKeyUserKickedOffline", "eventSubKeyUserSigExpired" -> {
                    Logger.d(TAG, "logout im");
                    // ServiceLoader looks up the provider again on each call. first() throws
                    // NoSuchElementException if no ILoginManager implementation can be found with
                    // this class's loader.
                    ServiceLoader.load(ILoginManager::class.java, javaClass.classLoader).first().logout()
                }
                "eventSubKeyUserLogoutSuccess" -> {
                    Logger.d(TAG, "logout im");
                }
                "eventSubKeyUserLoginSuccess" -> {
                    Logger.d(TAG, "login im ");
                }
            }
        } else if ("notifyRTCubeEventKey" == key) {
            // Only logs; the IM login success signal from this key starts no other work.
            if ("nofityIMLoginSuccessSubKey" == subKey) {
                Logger.d(TAG, "notify event ");
            }
        }
    }

    /**
     * Listeners are kept in the order they were added and may appear more than once. A listener
     * added twice receives each conversation event twice.
     */
    private var conversationStateChangeListenerList: MutableList<OnConversationStateChangeListener> = mutableListOf()

    fun addConversationStateListener(item: OnConversationStateChangeListener) {
        conversationStateChangeListenerList.add(item)
    }

    fun removeConversationStateListener(item: OnConversationStateChangeListener) {
        // Removes only the first matching entry, so a listener added twice must be removed twice.
        conversationStateChangeListenerList.remove(item)
    }

}
