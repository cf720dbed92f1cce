/*
 * Configures the consultant chat page: after the base setup it registers five input plugins and
 * sets the message list's background color.
 */
package com.renlator.timkit.renlator.room.consultant

import android.content.Context
import com.renlator.timkit.renlator.plugin.AuxiliaryToolPlugin
import com.renlator.timkit.renlator.plugin.ConsultTargetPlugin
import com.renlator.timkit.renlator.plugin.CreateSchedulePlugin
import com.renlator.timkit.renlator.plugin.CustomMessagePlugin
import com.renlator.timkit.renlator.plugin.MemoPlugin
import com.ralrato.base.style.R
import com.tencent.qcloud.tuikit.tuichat.classicui.setting.ChatLayoutSetting
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView

/**
 * 咨询师聊天页布局设置：输入插件与消息列表背景
 */
class ConsultantChatLayoutSetting(private val context: Context) : ChatLayoutSetting(context) {


    /**
     * Unlike the assistant setting, layout is non-null here, so inputLayout and messageLayout are
     * used without null checks.
     */
    override fun customizeChatLayout(layout: ChatView) {
        super.customizeChatLayout(layout)
        // addInputPlugin
        layout.inputLayout.addAction(CustomMessagePlugin())
        layout.inputLayout.addAction(CreateSchedulePlugin())
        layout.inputLayout.addAction(ConsultTargetPlugin())
        layout.inputLayout.addAction(MemoPlugin())
        layout.inputLayout.addAction(AuxiliaryToolPlugin())
        // Runs after every addAction call and reads the color from the layout's own resources.
        layout.messageLayout.setBackgroundColor(layout.resources.getColor(R.color.background))
    }
}
