/*
 * Adds a quick-message action to the chat input panel that posts ChatCustomMsg through
 * ChatRoomEventManager when tapped.
 */
package com.renlator.timkit.renlator.plugin

import com.renlator.timkit.R
import com.renlator.timkit.ui.event.ChatCustomMsg
import com.renlator.timkit.utils.ChatRoomEventManager
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit

class CustomMessagePlugin : InputMoreActionUnit() {
    init {
        setIconResId(R.drawable.rc_plugin_custom_msg)
        // Label is a fixed Chinese string, not a localized resource.
        setName("快捷消息")

        setOnClickListener(object : OnActionClickListener() {
            override fun onClick() {
                super.onClick()
                ChatRoomEventManager.post(ChatCustomMsg())
            }
        })
    }
}
