package com.renlator.timkit

import cn.renlator.base.tools.Logger

import com.renlator.timkit.bean.RenlatorConversation
import com.renlator.timkit.bean.groupIdToConversationID
import com.renlator.timkit.bean.toRenlator
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * TIM会话管理器：按群监听会话变化、查询会话、未读数
 */
object TIMConversationManager {
    const val TAG = "TIMConversationManager"

    /**
     * 群ID -> 该群会话变化的回调，每个群只保留最后注册的一个
     */
    private val mGroupListeners = HashMap<String, (RenlatorConversation) -> Unit>()

    private val mConversationListener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
            dispatch(conversationList)
        }

        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
            dispatch(conversationList)
        }
    }

    private fun dispatch(conversationList: List<V2TIMConversation>?) {
        conversationList?.forEach { conversation ->
            mGroupListeners[conversation.groupID ?: return@forEach]?.invoke(conversation.toRenlator())
        }
    }

    /**
     * 监听指定群的会话变化
     */
    fun addConversationListenerForGroup(groupId: String, listener: (RenlatorConversation) -> Unit) {
        if (mGroupListeners.isEmpty()) {
            V2TIMManager.getConversationManager().addConversationListener(mConversationListener)
        }
        mGroupListeners[groupId] = listener
    }

    fun removeConversationListenerForGroup(groupId: String) {
        mGroupListeners.remove(groupId)
        if (mGroupListeners.isEmpty()) {
            V2TIMManager.getConversationManager().removeConversationListener(mConversationListener)
        }
    }

    fun clearAllListener() {
        mGroupListeners.clear()
        V2TIMManager.getConversationManager().removeConversationListener(mConversationListener)
    }

    /**
     * 获取群会话；会话不存在时回调 onError
     */
    fun getConversation(groupId: String, onSuccess: (RenlatorConversation) -> Unit, onError: (Int, String) -> Unit) {
        V2TIMManager.getConversationManager().getConversationList(listOf(groupId.groupIdToConversationID()),
            object : V2TIMValueCallback<List<V2TIMConversation>> {
                override fun onSuccess(conversations: List<V2TIMConversation>?) {
                    val conversation = conversations?.firstOrNull()
                    if (conversation != null) onSuccess(conversation.toRenlator()) else onError(-1, "no conversation $groupId")
                }

                override fun onError(code: Int, desc: String?) {
                    Logger.e(TAG, "getConversation onError $code $desc")
                    onError(code, desc ?: "")
                }
            })
    }

    /**
     * 所有会话的未读总数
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
     * 清除会话未读，conversationID 为 "group_<群ID>" 或 "c2c_<用户ID>"
     */
    fun clearConversationUnreadState(conversationID: String, cleanTimestamp: Long, cleanSequence: Long) {
        val callback = object : V2TIMCallback {
            override fun onSuccess() {}

            override fun onError(code: Int, desc: String?) {
                Logger.e(TAG, "clearConversationUnreadState onError $code $desc")
            }
        }
        if (conversationID.startsWith("group_")) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(conversationID.removePrefix("group_"), callback)
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(conversationID.removePrefix("c2c_"), callback)
        }
    }
}
