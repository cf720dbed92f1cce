/*
 * Configures the assistant chat page: after the base layout setup it registers four input plugins
 * and sets the message list's background color.
 */
package com.renlator.timkit.renlator.room.assistant

import android.content.Context
import com.renlator.timkit.renlator.plugin.AssignConsultantPlugin
import com.renlator.timkit.renlator.plugin.CustomMessagePlugin
import com.renlator.timkit.renlator.plugin.HelpCenterPlugin
import com.renlator.timkit.renlator.plugin.SystemMessagePlugin
import com.ralrato.base.style.R
import com.tencent.qcloud.tuikit.tuichat.classicui.setting.ChatLayoutSetting
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView

/**
 * 小助手聊天页布局设置：输入插件与消息列表背景
 */
class AssistantChatLayoutSetting(private val context: Context) : ChatLayoutSetting(context) {


    override fun customizeChatLayout(layout: ChatView?) {
        super.customizeChatLayout(layout)
        // Each of these calls is skipped when layout or its inputLayout is null.
        layout?.inputLayout?.addAction(CustomMessagePlugin())
        layout?.inputLayout?.addAction(SystemMessagePlugin())
        layout?.inputLayout?.addAction(HelpCenterPlugin())
        layout?.inputLayout?.addAction(AssignConsultantPlugin())

        // The argument is evaluated only when layout and messageLayout are both non-null, so
        // layout.resources is reached only for a non-null layout.
        layout?.messageLayout?.setBackgroundColor(layout.resources.getColor(R.color.background))
    }
}
