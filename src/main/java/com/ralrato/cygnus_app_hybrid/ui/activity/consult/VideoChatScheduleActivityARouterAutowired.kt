/*
 * An ARouter ISyringe that, when ARouter injects the target, copies the calendarEventId intent
 * extra into VideoChatScheduleActivity.scheduleId.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoChatScheduleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as VideoChatScheduleActivity
        // With no extras, or without that key, the field keeps its current value, which is also
        // getString's default.
        activity.scheduleId =
            if (activity.intent.extras == null) activity.scheduleId else activity.intent.extras!!.getString(
                "calendarEventId",
                activity.scheduleId
            )
    }
}
