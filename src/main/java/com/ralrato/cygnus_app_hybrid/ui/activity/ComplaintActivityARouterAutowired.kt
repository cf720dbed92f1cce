/*
 * Fills ComplaintActivity.complaintTargetId from the launch intent's "id" string extra when
 * ARouter injects into the activity. If the intent has no extras, or no "id" key, the field keeps
 * its current value, which starts as an empty string.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ComplaintActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ComplaintActivity
        substitute.complaintTargetId =
            if (null == substitute.intent.extras) substitute.complaintTargetId else substitute.intent.extras!!.getString(
                "id",
                substitute.complaintTargetId
            )

    }
}
