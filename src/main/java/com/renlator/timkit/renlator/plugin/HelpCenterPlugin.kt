/*
 * Adds a help-center action to the chat input panel; a tap posts AssistantHelpCenter on
 * ChatRoomEventManager.
 */
package com.renlator.timkit.renlator.plugin

import com.renlator.timkit.R
import com.renlator.timkit.ui.event.AssistantHelpCenter
import com.renlator.timkit.utils.ChatRoomEventManager
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit

class HelpCenterPlugin : InputMoreActionUnit() {
    init {
        setIconResId(R.drawable.rc_plugin_help_center)
        // The label is hardcoded in Chinese rather than read from resources.
        setName("帮助中心")

        setOnClickListener(object : OnActionClickListener() {
            override fun onClick() {
                super.onClick()
                ChatRoomEventManager.post(AssistantHelpCenter())
            }
        })
    }
}
