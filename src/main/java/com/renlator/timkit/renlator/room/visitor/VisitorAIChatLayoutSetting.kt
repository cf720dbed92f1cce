/*
 * Applies the default chat layout first, then gives the message list a white background and turns
 * off the more-options and emoji input panels for the visitor chat.
 */
package com.renlator.timkit.renlator.room.visitor

import android.content.Context
import com.ralrato.base.style.R
import com.tencent.qcloud.tuikit.tuichat.classicui.setting.ChatLayoutSetting
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.C2CChatView

class VisitorAIChatLayoutSetting(val context: Context?) : ChatLayoutSetting(context) {
    override fun customizeChatLayout(layout: C2CChatView?) {
        super.customizeChatLayout(layout)

        layout?.messageLayout?.setBackgroundColor(layout.resources.getColor(R.color.white))

        // 输入框更多选择
        layout?.inputLayout?.disableMoreInput(true)

        // 输入框表情选择
        layout?.inputLayout?.disableEmojiInput(true)
    }
}
