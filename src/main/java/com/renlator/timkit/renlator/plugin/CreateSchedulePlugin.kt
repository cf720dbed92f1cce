/*
 * Defines the create-schedule action in the chat input's more panel; clicking it only posts a
 * ConsultantCreateSchedule event, leaving the handling to event subscribers.
 */
package com.renlator.timkit.renlator.plugin

import com.renlator.timkit.R
import com.renlator.timkit.ui.event.ConsultantCreateSchedule
import com.renlator.timkit.utils.ChatRoomEventManager
import com.ralrato.baselib.BaseApplication
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit

class CreateSchedulePlugin : InputMoreActionUnit() {
    init {
        setIconResId(R.drawable.rc_plugin_create_schedule)
        // Name comes from a string resource; a missing application yields a null name.
        setName(BaseApplication.application?.getString(R.string.im_action_create_schedule))

        setOnClickListener(object : OnActionClickListener() {
            override fun onClick() {
                super.onClick()
                ChatRoomEventManager.post(ConsultantCreateSchedule())
            }
        })
    }
}
