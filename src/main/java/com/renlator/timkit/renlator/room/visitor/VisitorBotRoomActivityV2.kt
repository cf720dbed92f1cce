/*
 * Opens a one-to-one chat screen that first looks up a single stored message by its ID. If the
 * message is found, ChatMessageBuilder converts it and it becomes the chat's locateMessage. The
 * lookup is asynchronous, so the chat fragment is created and attached only inside the SDK
 * callback. A failed lookup logs the error and takes the same path with no located message.
 */
package com.renlator.timkit.renlator.room.visitor

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.renlator.base.tools.Logger
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

open class VisitorBotRoomActivityV2 : AppCompatActivity() {

    private val chatFragment by lazy { BotRoomBaseFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the FragmentManager restores the fragment that was already attached, so
        // returning here avoids a second copy and a repeated lookup.
        if (savedInstanceState != null) return
        val chatInfo = ChatInfo()
        chatInfo.chatName = "chatting"
        chatInfo.id = "@RBT#1747376151"
        val messageIDList = arrayListOf("144115246498860120-1758524757-690510333")

        V2TIMManager.getMessageManager().findMessages(messageIDList,
            object : V2TIMValueCallback<List<V2TIMMessage>?> {
                override fun onSuccess(v2TIMMessages: List<V2TIMMessage>?) {
                    if (v2TIMMessages != null && v2TIMMessages.isNotEmpty()) {
                        val messageBean = ChatMessageBuilder.buildMessage(v2TIMMessages.first())
                        chatInfo.locateMessage = messageBean
                    }
                    val bundle = Bundle()
                    bundle.putSerializable("chatInfo", chatInfo)
                    intent.putExtras(bundle)
                    chatFragment.arguments = intent.extras
                    supportFragmentManager.beginTransaction()
                        .add(android.R.id.content, chatFragment)
                        .commit()
                }

                override fun onError(code: Int, desc: String) {
                    Logger.e("elfin","获取消息ID失败，正常进入会话：${desc}")
                    // Reuses the success path with null, so the chat still opens, just without
                    // locateMessage.
                    onSuccess(null)
                }
            })
    }
}
