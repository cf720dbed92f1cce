/*
 * Adds an entry to the chat input's more-actions panel; tapping it posts an assign-consultant
 * event to ChatRoomEventManager for whoever listens.
 */
package com.renlator.timkit.renlator.plugin

import com.renlator.timkit.R
import com.renlator.timkit.ui.event.AssistantAssignConsultant
import com.renlator.timkit.utils.ChatRoomEventManager
import com.ralrato.baselib.BaseApplication
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit

class AssignConsultantPlugin : InputMoreActionUnit() {
    init {
        setIconResId(R.drawable.rc_plugin_assign_consultant)
        // If no application instance is set, the name passed is null.
        setName(BaseApplication.application?.getString(R.string.im_action_assign_consultant))

        setOnClickListener(object : OnActionClickListener() {
            override fun onClick() {
                // Base click handling runs before the event is posted.
                super.onClick()
                ChatRoomEventManager.post(AssistantAssignConsultant())
            }
        })
    }
}
