/*
 * Adds an appointment action to the chat input panel with an icon-font glyph as its icon;
 * triggering it posts VisitorRTCall.
 */
package com.renlator.timkit.renlator.plugin

import com.renlator.timkit.ui.event.VisitorRTCall
import com.renlator.timkit.utils.ChatRoomEventManager
import com.ralrato.base.style.R
import com.ralrato.baselib.widget.IconFontDrawable
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit

class VisitorAppointmentPlugin : InputMoreActionUnit() {
    init {
        // The icon drawable is built from this app context.
        val context = TIMCommonService.getAppContext()
        setIconDrawable(
            IconFontDrawable(
                context,
                context.getString(R.string.calendar_todo_line_2)
            ).colorRes(R.color.text01)
        )
        setName("预约咨询")
    }

    /**
     * Overrides onAction rather than registering a click listener, and posts the event carrying no
     * chat details.
     */
    override fun onAction(chatInfoId: String?, chatType: Int) {
        ChatRoomEventManager.post(VisitorRTCall())
    }
}
