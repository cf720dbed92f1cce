/*
 * Adds a system-message action to the chat input panel; tapping it posts AssistantSystemMsg via
 * ChatRoomEventManager.
 */
package com.renlator.timkit.renlator.plugin

import com.renlator.timkit.R
import com.renlator.timkit.ui.event.AssistantSystemMsg
import com.renlator.timkit.utils.ChatRoomEventManager
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit

class SystemMessagePlugin : InputMoreActionUnit() {
    init {
        setIconResId(R.drawable.rc_plugin_system_msg)
        // The label is a fixed Chinese string rather than a resource.
        setName("系统消息")

        setOnClickListener(object : OnActionClickListener() {
            override fun onClick() {
                super.onClick()
                ChatRoomEventManager.post(AssistantSystemMsg())
            }
        })
    }
}
