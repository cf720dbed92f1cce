/*
 * Builds the chat description for a group or one-to-one chat and opens the routed page with it,
 * optionally positioned on one message. Both entry points fill a ChatInfo (a GroupInfo for groups)
 * and pass it to navigation, which puts it into the caller's bundle and routes there. The
 * one-to-one path looks the message up asynchronously, so in that case navigation happens in the
 * SDK callback, after startChat has returned.
 */
package com.renlator.timkit.utils

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

/**
 * 打开聊天页：聊天信息以 "chatInfo" 传给 routePath 的页面
 */
object TUIUtils {

    /**
     * 群聊；locateMessage 不为空时打开后定位到该消息
     */
    fun startGroupChat(routePath: String, groupID: String?, locateMessage: V2TIMMessage?, nickName: String?, bundle: Bundle) {
        val chatInfo = GroupInfo()
        chatInfo.id = groupID
        chatInfo.chatName = nickName
        chatInfo.groupName = nickName
        // The group variant already receives the message object, so it is converted in place and
        // no lookup is needed.
        if (locateMessage != null) {
            chatInfo.locateMessage = ChatMessageBuilder.buildMessage(locateMessage)
        }
        navigation(routePath, chatInfo, bundle)
    }

    /**
     * 单聊；locateMsgId 对应的消息找不到时正常打开
     */
    fun startChat(routePath: String, chatID: String?, locateMsgId: String?, nickName: String?, bundle: Bundle) {
        val chatInfo = ChatInfo()
        chatInfo.id = chatID
        chatInfo.chatName = nickName
        if (locateMsgId.isNullOrEmpty()) {
            navigation(routePath, chatInfo, bundle)
            return
        }
        V2TIMManager.getMessageManager().findMessages(listOf(locateMsgId), object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(messages: List<V2TIMMessage>?) {
                // Only the first match is used; a null or empty result leaves locateMessage unset
                // and the chat opens at its default position.
                messages?.firstOrNull()?.let { chatInfo.locateMessage = ChatMessageBuilder.buildMessage(it) }
                navigation(routePath, chatInfo, bundle)
            }

            override fun onError(code: Int, desc: String?) {
                navigation(routePath, chatInfo, bundle)
            }
        })
    }

    private fun navigation(routePath: String, chatInfo: ChatInfo, bundle: Bundle) {
        // This writes into the caller's bundle, so an existing "chatInfo" entry there is replaced.
        bundle.putSerializable("chatInfo", chatInfo)
        ARouter.getInstance().build(routePath).with(bundle).navigation()
    }
}
