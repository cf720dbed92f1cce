/*
 * Defines the add-memo entry of a message's long-press menu. Construction sets its label and icon
 * and attaches a click listener. Each click takes text from the clicked message bean and hands it,
 * wrapped in an android.os.Message, to ChatRoomEventManager.
 */
package com.renlator.timkit.renlator.pop

import android.os.Message
import com.renlator.timkit.R
import com.renlator.timkit.utils.ChatRoomEventManager
import com.renlator.timkit.utils.popMenuClick
import com.ralrato.baselib.BaseApplication
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.QuoteMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean

/**
 * 长按消息弹出菜单中的“添加备忘录”项
 */
class MemoPopAction : TUIExtensionInfo() {
    init {
        // BaseApplication.application must be set before this item is constructed, since the !!
        // throws otherwise.
        text = BaseApplication.application!!.getString(R.string.im_room_chat_long_click_action_add_memo)
        icon = R.drawable.im_pop_action_memo
        setExtensionListener(object : TUIExtensionEventListener() {
            override fun onClicked(param: MutableMap<String, Any>?) {
                super.onClicked(param)
                // 文本消息取其文本，否则按引用消息取被引用内容
                val message: String = param?.get("ChatMessageBean").let {
                    if (it is TextMessageBean) it.text
                    else (it as QuoteMessageBean).contentMessageBean.extra
                }
                val msg: Message = Message.obtain()
                // popMenuClick receives the same drawable id used as this item's icon, together
                // with the extracted text.
                msg.popMenuClick(R.drawable.im_pop_action_memo, message)
                // The message is obtained from the pool and filled before it is posted, so
                // ChatRoomEventManager receives it complete.
                ChatRoomEventManager.postMessageMenu(msg)
            }

        })
    }

}
