/*
 * Provides the memo action for the chat input panel: a resource icon and label, and a click that
 * posts ConsultantSetMemo to ChatRoomEventManager.
 */
package com.renlator.timkit.renlator.plugin

import com.renlator.timkit.R
import com.renlator.timkit.ui.event.ConsultantSetMemo
import com.renlator.timkit.utils.ChatRoomEventManager
import com.ralrato.baselib.BaseApplication
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit

class MemoPlugin : InputMoreActionUnit() {
    init {
        setIconResId(R.drawable.rc_memo)
        setName(BaseApplication.application?.getString(R.string.im_action_memo))

        // The click listener only forwards the tap as an event.
        setOnClickListener(object : OnActionClickListener() {
            override fun onClick() {
                super.onClick()
                ChatRoomEventManager.post(ConsultantSetMemo())
            }
        })
    }
}
