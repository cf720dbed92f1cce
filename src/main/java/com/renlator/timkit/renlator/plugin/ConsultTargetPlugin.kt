/*
 * Supplies the chat input panel's consult-target action: icon and localized label are set up
 * front, and a tap posts ConsultantSetTarget to ChatRoomEventManager.
 */
package com.renlator.timkit.renlator.plugin

import com.renlator.timkit.R
import com.renlator.timkit.ui.event.ConsultantSetTarget
import com.renlator.timkit.utils.ChatRoomEventManager
import com.ralrato.baselib.BaseApplication
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit

class ConsultTargetPlugin : InputMoreActionUnit() {
    init {
        setIconResId(R.drawable.rc_consult_target)
        setName(BaseApplication.application?.getString(R.string.im_action_consult_target))

        // super.onClick() runs first, then the event is posted; the tap does nothing more here.
        setOnClickListener(object : OnActionClickListener() {
            override fun onClick() {
                super.onClick()
                ChatRoomEventManager.post(ConsultantSetTarget())
            }
        })
    }
}
