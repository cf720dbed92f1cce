package com.renlator.timkit

import cn.renlator.base.tools.Logger

import com.renlator.timkit.bean.RenlatorConversation
import com.renlator.timkit.bean.groupIdToConversationID
import com.renlator.timkit.bean.toRenlator
import com.renlator.timkit.callback.OnConversationStateChangeListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * 会话管理：群会话的查询、变化监听、未读数
 */
object TIMConversationManager {
    const val TAG = "TIMConversationManager"

    /**
     * One listener per group ID, held by TIMAppService while registered.
     */
    private val groupListeners = HashMap<String, OnConversationStateChangeListener>()

    /**
     * 获取群会话；会话不存在时走 onError
     */
    fun getConversation(groupId: String, onSuccess: (RenlatorConversation) -> Unit, onError: (Int, String?) -> Unit) {
        V2TIMManager.getConversationManager().getConversationList(listOf(groupId.groupIdToConversationID()),
            object : V2TIMValueCallback<List<V2TIMConversation>> {
                override fun onSuccess(list: List<V2TIMConversation>?) {
                    val conversation = list?.firstOrNull()
                    if (conversation == null) {
                        onError(6017, "conversation of group $groupId not found")
                    } else {
                        onSuccess(conversation.toRenlator())
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    Logger.e(TAG, "getConversation onError $code $desc")
                    onError(code, desc)
                }
            })
    }

    /**
     * 监听某个群会话的变化（新建或更新），同一群再次添加时替换之前的监听
     */
    fun addConversationListenerForGroup(groupId: String, listener: (RenlatorConversation) -> Unit) {
        removeConversationListenerForGroup(groupId)
        val stateListener = object : OnConversationStateChangeListener() {
            override fun onNewConversation(conversationList: List<RenlatorConversation>?) {
                conversationList?.filter { it.groupId == groupId }?.forEach(listener)
            }

            override fun onConversationChanged(conversationList: List<RenlatorConversation>?) {
                conversationList?.filter { it.groupId == groupId }?.forEach(listener)
            }
        }
        groupListeners[groupId] = stateListener
        TIMAppService.instance?.addConversationStateListener(stateListener)
    }

    fun removeConversationListenerForGroup(groupId: String) {
        groupListeners.remove(groupId)?.let { TIMAppService.instance?.removeConversationStateListener(it) }
    }

    fun clearAllListener() {
        groupListeners.values.forEach { TIMAppService.instance?.removeConversationStateListener(it) }
        groupListeners.clear()
    }

    /**
     * 所有会话的未读消息总数
     */
    fun getAllUnreadMessageCount(callback: (Long) -> Unit) {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(count: Long?) {
                callback(count ?: 0L)
            }

            override fun onError(code: Int, desc: String?) {
                Logger.e(TAG, "getAllUnreadMessageCount onError $code $desc")
            }
        })
    }

    /**
     * 清除会话未读；时间戳和序列号为 0 时清除全部
     */
    fun clearConversationUnreadState(conversationID: String, cleanTimestamp: Long, cleanSequence: Long) {
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationID, cleanTimestamp, cleanSequence,
            object : V2TIMCallback {
                override fun onSuccess() {
                    Logger.d(TAG, "clearConversationUnreadState onSuccess $conversationID")
                }

                override fun onError(code: Int, desc: String?) {
                    Logger.e(TAG, "clearConversationUnreadState onError $code $desc")
                }
            })
    }
}
