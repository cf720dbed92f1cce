/*
 * Fills VideoChatActivity fields from its launch intent: the "id" extra becomes roomId and "data"
 * becomes scheduleId. If the intent has no extras or lacks a key, the field keeps its current
 * value, passed in as getString's default.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter loads this class by its generated name, so the name must stay as is.
class `VideoChatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
                .navigation(SerializationService::class.java)
        // target must be a VideoChatActivity; any other object throws ClassCastException.
        val substitute = target as VideoChatActivity
        substitute.roomId = if (substitute.intent.extras == null)
            substitute.roomId
        else (substitute.intent.extras)!!.getString("id", substitute.roomId)
        substitute.scheduleId = if (substitute.intent.extras == null)
            substitute.scheduleId
        else (substitute.intent.extras)!!.getString("data", substitute.scheduleId)
    }
}
