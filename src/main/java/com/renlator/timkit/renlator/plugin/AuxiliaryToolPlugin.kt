/*
 * Registers a more-actions panel entry whose tap posts a ConsultantAuxiliaryTool event through
 * ChatRoomEventManager; the icon and label come from resources.
 */
package com.renlator.timkit.renlator.plugin

import com.renlator.timkit.R
import com.renlator.timkit.ui.event.ConsultantAuxiliaryTool
import com.renlator.timkit.utils.ChatRoomEventManager
import com.ralrato.baselib.BaseApplication
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit

class AuxiliaryToolPlugin : InputMoreActionUnit() {
    init {
        setIconResId(R.drawable.rc_auxiliary_tool)
        // The label resolves only when the application instance exists; otherwise null is set.
        setName(BaseApplication.application?.getString(R.string.im_action_auxiliary_tool))

        setOnClickListener(object : OnActionClickListener() {
            override fun onClick() {
                super.onClick()
                ChatRoomEventManager.post(ConsultantAuxiliaryTool())
            }
        })
    }
}
