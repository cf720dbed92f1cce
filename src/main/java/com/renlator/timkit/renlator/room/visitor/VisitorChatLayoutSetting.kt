/*
 * Chat layout setting for visitors: it keeps the default customization, then recolors the message
 * list, adds VisitorAppointmentPlugin to the input actions and stops the notice bar from always
 * showing.
 */
package com.renlator.timkit.renlator.room.visitor

import android.content.Context
import com.renlator.timkit.renlator.plugin.VisitorAppointmentPlugin
import com.ralrato.base.style.R
import com.tencent.qcloud.tuikit.tuichat.classicui.setting.ChatLayoutSetting
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView

/**
 * 游客的聊天框设置
 */
class VisitorChatLayoutSetting(
    val context: Context?
) : ChatLayoutSetting(context) {
    override fun customizeChatLayout(layout: ChatView?) {
        super.customizeChatLayout(layout) //默认样式不删除
        // The layout may be null; each step here is then skipped through the safe calls.
        layout?.messageLayout?.setBackgroundColor(layout.resources.getColor(R.color.background))
        layout?.messageLayout?.apply {
        }
        layout?.inputLayout?.addAction(VisitorAppointmentPlugin())
        layout?.noticeLayout?.alwaysShow(false)
    }
}
