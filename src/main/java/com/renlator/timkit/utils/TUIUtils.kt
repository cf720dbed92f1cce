package com.renlator.timkit.utils

import android.os.Bundle

import cn.renlator.base.tools.Logger

import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

/**
 * 打开聊天页：聊天信息以 "chatInfo" 放入 bundle，群聊另带 "group_id"，经 ARouter 跳转到指定页面
 */
object TUIUtils {
    private const val TAG = "TUIUtils"

    /**
     * 打开群聊，locateMessage 不为空时打开后定位到该消息
     */
    fun startGroupChat(ARouterPath: String, groupID: String?, locateMessage: V2TIMMessage?, nickName: String?, bundle: Bundle) {
        val chatInfo = GroupInfo()
        chatInfo.id = groupID
        chatInfo.chatName = nickName
        if (locateMessage != null) chatInfo.locateMessage = ChatMessageBuilder.buildMessage(locateMessage)
        bundle.putSerializable("chatInfo", chatInfo)
        bundle.putString("group_id", groupID)
        ARouter.getInstance().build(ARouterPath).with(bundle).navigation()
    }

    /**
     * 打开单聊，locateMsgId 不为空时先查到该消息，打开后定位到它
     */
    fun startChat(ARouterPath: String, chatID: String?, locateMsgId: String?, nickName: String?, bundle: Bundle) {
        val chatInfo = ChatInfo()
        chatInfo.id = chatID
        chatInfo.chatName = nickName
        if (locateMsgId.isNullOrEmpty()) {
            navigation(ARouterPath, chatInfo, bundle)
            return
        }
        V2TIMManager.getMessageManager().findMessages(listOf(locateMsgId), object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(messages: List<V2TIMMessage>?) {
                messages?.firstOrNull()?.let { chatInfo.locateMessage = ChatMessageBuilder.buildMessage(it) }
                navigation(ARouterPath, chatInfo, bundle)
            }

            override fun onError(code: Int, desc: String?) {
                Logger.e(TAG, "findMessages onError $code $desc")
                navigation(ARouterPath, chatInfo, bundle)
            }
        })
    }

    private fun navigation(ARouterPath: String, chatInfo: ChatInfo, bundle: Bundle) {
        bundle.putSerializable("chatInfo", chatInfo)
        ARouter.getInstance().build(ARouterPath).with(bundle).navigation()
    }
}
